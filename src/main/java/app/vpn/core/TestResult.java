/*
 * Holds an error string that is set once at construction.
 */
package app.vpn.core;

public class TestResult {
    public final String error;

    public TestResult(String error) {
        this.error = error;
    }
}
