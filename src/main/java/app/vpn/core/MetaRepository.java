package app.vpn.core;

public class MetaRepository {
}
