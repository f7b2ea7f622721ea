/*
 * Holds a Gson instance for a credentials parser.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class CredentialsParser {
    public final Gson gson;

    public CredentialsParser(Gson gson) {
        this.gson = gson;
    }
}
