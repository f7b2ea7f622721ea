package app.ads.mediation;

import android.content.Context;

import org.json.JSONObject;

/**
 * Creates components.
 */
public interface ComponentFactory {
    /**
     * Create a component
     *
     * @param context an android context
     * @param config  a JSONObject configuration
     * @param otherConstructionSettings further settings for the factory
     * @return the created Component
     */
    Component create(Context context, JSONObject config, Object... otherConstructionSettings);
}
