/*
 * Patch that writes the partner credentials' auth string and hash into the tranceport module
 * entries of a JSON config, leaving the PatchConfig argument unused.
 */
package app.vpn.core;

import java.io.IOException;

import org.json.JSONException;

import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.PartnerApiCredentials;

public class TranceportConfigPatch implements ConfigPatch {
    public TranceportConfigPatch() {
    }

    @Override
    public void applyPatch(JsonPatchHelper jsonPatchHelper, PatchConfig context, PartnerApiCredentials partnerApiCredentials) throws JSONException, IOException {
        // Path segments are separated by a single backslash, which the Java literal writes as an
        // escaped pair.
        jsonPatchHelper.put("modules\\tranceport\\auth_string", partnerApiCredentials.getAuthString());
        jsonPatchHelper.put("modules\\tranceport\\hash", partnerApiCredentials.getHash());
    }
}
