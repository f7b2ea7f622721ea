// Stand-in for the VPN SDK toolkit's error for a class that cannot be made.
package com.anchorfree.toolkit.clz;

public class ClassInflateException extends Exception {
    public ClassInflateException(ClassSpec<?> spec, Throwable cause) {
        super("Cannot make " + spec.getClassName(), cause);
    }
}
