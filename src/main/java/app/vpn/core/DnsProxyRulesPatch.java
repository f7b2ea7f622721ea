/*
 * Config patch that fills the DNS-proxy rules entry of the JSON config with rules built from the
 * context, the rules directory, the session config and the rule set.
 */
package app.vpn.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.PartnerApiCredentials;


/**
 * Патч для правил DNS-proxy.
 */
public class DnsProxyRulesPatch implements ConfigPatch {

    public final Context context;
    public final File rulesDir;

    public DnsProxyRulesPatch(Context context, File rulesDir) {
        this.context = context;
        this.rulesDir = rulesDir;
    }

    @Override
    public void applyPatch(JsonPatchHelper patch, PatchConfig config, PartnerApiCredentials credentials) throws JSONException, IOException {
        // The key is a backslash-separated path into the config. Any JSON or I/O error raised
        // while building the rules propagates to the caller.
        patch.setValue("modules\\viper\\dns-proxy\\proxy-rules", PatchConfig.buildProxyRules(context, rulesDir, config.sessionConfig, config.ruleSet));
    }
}
