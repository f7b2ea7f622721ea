/*
 * Holds a fresh ClassFactory and a mutable instance slot, null until assigned.
 */
package app.vpn.core;

public class ComponentHolder {
    public final ClassFactory factory = new ClassFactory();
    public Object instance;
}
