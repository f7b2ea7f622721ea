package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassInflator;
import com.anchorfree.toolkit.clz.ClassSpec;

/**
 * Makes an instance from a class spec.
 */
public class ClassFactory {
    public Object create(ClassSpec spec) {
        return ClassInflator.getInstance().instantiate(spec);
    }
}
