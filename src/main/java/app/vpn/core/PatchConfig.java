package app.vpn.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

import unified.vpn.sdk.SessionConfig;

/**
 * What a config patch reads: the session config, the DNS rule set and the split routes.
 */
public class PatchConfig {
    public final SessionConfig sessionConfig;
    public final List<String> ruleSet;
    public final Map<String, List<String>> routes;

    public PatchConfig(SessionConfig sessionConfig, List<String> ruleSet, Map<String, List<String>> routes) {
        this.sessionConfig = sessionConfig;
        this.ruleSet = ruleSet;
        this.routes = routes;
    }

    /**
     * The DNS proxy rules: one per rule set file found in rulesDir, each answering the session's
     * virtual location.
     */
    public static JSONArray buildProxyRules(Context context, File rulesDir, SessionConfig sessionConfig, List<String> ruleSet) throws JSONException {
        JSONArray rules = new JSONArray();
        for (String name : ruleSet) {
            File file = new File(rulesDir, name);
            if (file.isFile()) {
                JSONObject rule = new JSONObject();
                rule.put("file", file.getAbsolutePath());
                rule.put("location", sessionConfig.getVirtualLocation());
                rules.put(rule);
            }
        }
        return rules;
    }
}
