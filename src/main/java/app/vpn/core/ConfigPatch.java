/*
 * Contract for a step that writes values into a JSON config through JsonPatchHelper, using the
 * patch config and partner credentials, and that may throw JSON or I/O errors.
 */
package app.vpn.core;

import java.io.IOException;

import org.json.JSONException;

import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.PartnerApiCredentials;

public interface ConfigPatch {

    /**
     * Применить патч к конфигу.
     */
    void applyPatch(
            JsonPatchHelper patch,
            PatchConfig config,
            PartnerApiCredentials credentials
    ) throws JSONException, IOException;

}
