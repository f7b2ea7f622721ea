/*
 * Adapts the ConfigPatch interface to a ConfigPatchProvider chosen at construction, which may be
 * null. The provider takes its arguments in a different order, with credentials before the session
 * config.
 */
package app.vpn.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.json.JSONException;

import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.PartnerApiCredentials;

public class PatchApplier implements ConfigPatch {
    @Nullable
    public final ConfigPatchProvider handler;

    public PatchApplier(@Nullable ConfigPatchProvider handler) {
        this.handler = handler;
    }

    @Override
    public void applyPatch(
            @NonNull JsonPatchHelper provider,
            @NonNull PatchConfig configPatch,
            @NonNull PartnerApiCredentials credentials
    ) throws JSONException, IOException {
        // Without a handler, applying a patch does nothing. Only configPatch.sessionConfig are passed on,
        // not the whole request.
        if (handler != null) {
            // A JSONException or IOException thrown by the provider propagates to the caller
            // unchanged.
            handler.applyPatch(provider, credentials, configPatch.sessionConfig);
        }
    }
}
