/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package app.nend.api;

public interface Callback {
}
