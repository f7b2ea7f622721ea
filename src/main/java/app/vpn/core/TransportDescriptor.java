/*
 * Pairs a transport name with the ClassSpec that describes it, both fixed at construction and
 * readable as fields or through getters.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;

public class TransportDescriptor {
    public final String name;
    public final ClassSpec spec;

    public TransportDescriptor(String name, ClassSpec spec) {
        this.name = name;
        this.spec = spec;
    }

    public String getName() {
        return name;
    }

    public ClassSpec getSpec() {
        return spec;
    }
}
