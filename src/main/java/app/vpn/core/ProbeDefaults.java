package app.vpn.core;

import java.util.concurrent.TimeUnit;

public class ProbeDefaults implements ProbeService {
    public static final ProbeDefaults INSTANCE = new ProbeDefaults();
    public static final long TIMEOUT = TimeUnit.SECONDS.toMillis(10);
}
