/*
 * Holds one content string, which is set once at construction.
 */
package app.vpn.core;

public class StoredConfig {
    public final String content;

    public StoredConfig(String content) {
        this.content = content;
    }
}
