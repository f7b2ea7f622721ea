package app.vpn.core;

import java.util.Map;

/**
 * Makes the instances that the service locator binds, with hints for its factories.
 */
public class ClassInjector {
    private static final ClassInjector INSTANCE = new ClassInjector();

    public static ClassInjector getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> contract, Map<String, Object> hints) {
        return ServiceLocator.getInstance().lookup(contract, hints);
    }
}
