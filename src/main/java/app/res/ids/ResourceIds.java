/*
 * Exposes a fixed array of four integer ids as a public static field.
 */
package app.res.ids;

public final class ResourceIds { public static final int[] ids = { 2130968795, 2130968796, 2130968797, 2130968798 }; }
