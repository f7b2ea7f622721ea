// Stand-in for the VPN SDK toolkit's maker of the classes that specs name.
package com.anchorfree.toolkit.clz;

public class ClassInflator {
    private static final ClassInflator INSTANCE = new ClassInflator();

    public static ClassInflator getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T inflateClass(ClassSpec<?> spec) throws ClassInflateException {
        try {
            return (T) Class.forName(spec.getClassName()).getConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new ClassInflateException(spec, e);
        }
    }

    /**
     * The class that spec names, or null without a spec.
     */
    public <T> T instantiate(ClassSpec<?> spec) {
        try {
            return spec == null ? null : inflateClass(spec);
        } catch (ClassInflateException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
