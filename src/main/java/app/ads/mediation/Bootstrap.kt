package app.ads.mediation

import android.content.Context
import android.util.Log
import app.ads.AdUtils
import app.bootstrap.json.StreamReader
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryConsent
import com.verizon.ads.VASAds
import java.io.IOException
import java.util.Collections
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The `[Bootstrap]` loads the runtime configuration parameters and registers all the
 * plugins to the SDK at runtime.
 *
 */
object Bootstrap {

    /**
     * Fully qualified class name, used as the source of every BootstrapException thrown here.
     */
    private val bootstrapName: String

    /**
     * The Logger.
     */
    private val logger = Logger(Bootstrap::class.java.simpleName)

    // One time initialization done here
    init {
        bootstrapName = Bootstrap::class.java.name
    }

    /**
     * Loads the json bootstrap manifest.
     *
     * @param context the `Context`
     */
    @JvmStatic
    fun load(context: Context): BootstrapResult? {
        // Returns null both on success and when the manifest file is absent; only a
        // BootstrapException yields a result.
        try {
            val manifest = readManifest(context) ?: return null
            val plugins = manifest.optJSONArray("plugins")
            if (plugins != null) {
                registerPlugins(context, plugins)
            }
            val configurations = manifest.optJSONObject("configurationSettings")
            if (configurations != null) {
                applyConfiguration(configurations)
            }
            // Runs after applyConfiguration so the Flurry api-key and isGdprScope read from
            // ConfigStore can come from the manifest's configurationSettings.
            initFlurry(context)
        } catch (bse: BootstrapException) {
            Log.e(logger.getTag(), "Bootstrap loading error.", bse)
            // Error codes: -1 manifest, -2 plugin registration, -3 configuration settings, -4
            // Flurry.
            return BootstrapResult(bse.source, bse.message, bse.errorCode)
        }

        return null
    }

    /**
     * Utility method for retrieving the privacy map passed to Flurry.
     *
     * @return a Map containing the IAB consent string from VASAds if it exists, otherwise null
     */
    fun getPrivacyMap(): Map<String, String>? {
        val privacy = VASAds.getDataPrivacy()
        val privacyMap: Map<String, String>
        val iab = privacy.gdprConsent
        // With consent string "abc" the result is {iab=abc}; without a consent string it is null.
        if (iab != null) {
            privacyMap = Collections.singletonMap("iab", iab)
        } else {
            return null
        }
        return privacyMap
    }

    /**
     * Initializes Flurry Analytics when an api-key is configured under the
     * "com.verizon.ads.flurry" domain using the keys "api-key" and "isGdprScope",
     * provided the Flurry SDK is built in to the app.
     */
    fun initFlurry(context: Context) {
        // Trims characters at or below space at both ends, so "  key " becomes "key" and a
        // whitespace-only value becomes empty.
        val apiKey = ConfigStore.getString("com.verizon.ads.flurry", "api-key", null)?.trim { it <= ' ' }
        // A missing key just skips Flurry; an empty one is logged as an error, but neither throws.
        if (apiKey == null) {
            Log.i(logger.getTag(), "No Flurry Analytics api-key provided.")
            return
        }

        if (AdUtils.isBlank(apiKey)) {
            Log.e(logger.getTag(), "Unable to initialize Flurry Analytics. The flurry.api-key is empty.")
            return
        }
        var flurryIsPresent = true
        try {
            // Probes for the class by name before any FlurryAgent call, so a missing library is
            // reported as code -4.
            Class.forName("com.flurry.android.FlurryAgent")
        } catch (e: ClassNotFoundException) {
            flurryIsPresent = false
            Log.e(logger.getTag(), "Flurry Analytics library not found", e)
        }

        if (!flurryIsPresent) {
            throw BootstrapException(
                bootstrapName,
                "Unable to initialize Flurry Analytics. The flurry.api-key has been set but no " +
                    "Flurry Analytics library can be found.",
                -4
            )
        } else {
            try {
                // An already active session is left as is; consent and origin are not reapplied.
                if (FlurryAgent.isSessionActive()) {
                    return
                }

                val builder: FlurryAgent.Builder = FlurryAgent.Builder()
                if (Logger.isLogLevelEnabled(3)) {
                    builder.withLogEnabled(true)
                    builder.withLogLevel(Log.INFO)
                }


                // isGdprScope is passed to FlurryConsent to tell whether GDPR rules apply
                val isGdprScope: Boolean =
                    ConfigStore.get("com.verizon.ads.flurry", "isGdprScope", Any::class.java, null)
                        // Must hold a Boolean; a missing key or a value such as the string "true"
                        // throws code -4.
                        as? Boolean
                        ?: throw BootstrapException(
                            bootstrapName,
                            "Unable to initialize Flurry Analytics. The flurry.isGdprScope key must be set.",
                            -4
                        )

                val privacyConfigs = getPrivacyMap()

                // Set the values into the builder's FlurryConsent
                builder.withConsent(FlurryConsent(isGdprScope, privacyConfigs))

                // For CCPA
                builder.withDataSaleOptOut(
                    ConfigStore.getBoolean(
                        "com.verizon.ads.flurry",
                        "dataSaleOptOutCCPA",
                        false
                    )
                )

                if (Logger.isLogLevelEnabled(3)) {
                    val gdprScopeMessage = "Flurry Analytics isGdprScope is set to $isGdprScope"
                    val consentMessage = "Flurry Analytics consentStrings is set to $privacyConfigs"
                    Log.d(logger.getTag(), gdprScopeMessage)
                    Log.d(logger.getTag(), consentMessage)
                }

                // After the builder is complete, build Flurry with the api-key
                builder.build(context, apiKey)

                // Origin version is editionName-editionVersion, each defaulting to "unknown",
                // giving "unknown-unknown" when neither is set.
                FlurryAgent.addOrigin(
                    "vas",
                    ConfigStore.getString("com.verizon.ads", "editionName", "unknown") +
                        "-" + ConfigStore.getString("com.verizon.ads", "editionVersion", "unknown")
                )
            } catch (e: BootstrapException) {
                // Rethrown as is so the isGdprScope error keeps its message instead of being
                // rewrapped by the Throwable branch.
                throw e
            } catch (e: IllegalArgumentException) {
                throw BootstrapException(
                    bootstrapName, "Unable to initialize Flurry Analytics. Invalid flurry.api-key.",
                    -4
                )
            } catch (t: Throwable) {
                throw BootstrapException(
                    bootstrapName,
                    "Unable to initialize Flurry Analytics. Make sure Flurry Analytics library has been added to build dependencies",
                    -4
                )
            }
        }
    }

    /**
     * Reads and validates the Manifest json file.
     *
     * @return a `JSONObject`, or null if the file is missing
     * @throws BootstrapException if an error occurs processing the manifest
     */
    fun readManifest(context: Context): JSONObject? {
        val BOOTSTRAP_FILE = "vasbootstrap.json"
        var json: String? = null
        try {
            // An IOException such as a missing asset leaves json null, which returns null rather
            // than throwing.
            json = StreamReader.readString(context.assets?.open(BOOTSTRAP_FILE))
        } catch (e: IOException) {
            // Ignores
        }

        if (json == null) {
            Log.w(
                logger.getTag(),
                "$BOOTSTRAP_FILE file not found. Make sure it is defined in the application assets directory."
            )
            return null
        }
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(json)
        } catch (e: Exception) {
            throw BootstrapException(
                bootstrapName,
                "Invalid JSON in Bootstrap manifest file",
                -1
            )
        }
        val version: String
        try {
            // getString also accepts non-string values, so "ver": 1 and "ver": "1" both pass.
            version = jsonObject.getString("ver")
        } catch (jre: JSONException) {
            throw BootstrapException(
                bootstrapName,
                "Manifest does not contain a version string",
                -1
            )
        }
        val versionInt = version.toIntOrNull() ?: throw BootstrapException(
            bootstrapName,
            "Manifest version is not a valid integer, $version",
            -1
        )
        // Any integer up to 1 is accepted, including 0 and negatives; 2 and above fail.
        if (versionInt > 1) {
            throw BootstrapException(
                bootstrapName,
                "Manifest did not contain a compatible version. Received version $versionInt and expected max version of 1",
                -1
            )
        }

        return jsonObject
    }

    /**
     * Registers and initialize all the plugins.
     *
     * @param plugins      the plugins to register
     * @param context     the `Context`.
     * @throws BootstrapException if an error occurs processing a plugin package
     */
    fun registerPlugins(context: Context, plugins: JSONArray) {
        // Stops at the first failing plugin; plugins registered before it stay registered.
        for (i in 0 until plugins.length()) {
            val classPath: String
            try {
                val plugin = plugins.getJSONObject(i)
                // Each id must name a Plugin class with a public constructor taking a Context;
                // enabled defaults to true.
                classPath = plugin.getString("id")
                val enabled = plugin.optBoolean("enabled", true)
                val pluginClass = Class.forName(classPath)
                val pluginConstructor = pluginClass.getConstructor(Context::class.java)
                val pluginImpl = pluginConstructor.newInstance(context) as Plugin
                VASAds.i(pluginImpl, enabled)
            } catch (e: Exception) {
                throw BootstrapException(bootstrapName, "Error registering plugins",
                    -2, e)
            }
        }
    }

    /**
     * Sets the configuration parameters in the ConfigStore.
     *
     * @param configuration the configuration settings
     * @throws BootstrapException if an error occurs processing the configurations
     */
    @Throws(BootstrapException::class)
    fun applyConfiguration(configuration: JSONObject) {
        try {
            // Each top-level key is a domain whose value must be an object; any failure yields
            // code -3 without the cause, and settings already applied remain.
            for (domain in configuration.keys()) {
                val settings = configuration.getJSONObject(domain)
                for (key in settings.keys()) {
                    val value = settings[key]
                    val msg = "Setting configuration - domain: $domain, key: $key, value: $value"
                    ConfigStore.set(value, domain, key, ConfigStore.getDomainKey(domain))
                }
            }
        } catch (e: Exception) {
            throw BootstrapException(bootstrapName, "Error setting configuration settings",
                -3)
        }

    }

}
