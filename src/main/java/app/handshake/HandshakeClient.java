/*
 * Performs one configuration exchange with a remote server and copies the returned settings into
 * ConfigStore. requestHandshake is the entry point: it lets only one request run at a time, then
 * starts a background thread. That thread builds a JSON body with buildHandshakeRequest, posts it,
 * validates and applies the reply with parseHandshake, and writes the accepted reply to
 * handshake.json through writeHandshakeToCache. The listener is called after every attempt. The
 * static PluginSettings constants give the package name and config key that each ConfigStore.set
 * call is addressed to. The attemptCount and handshakeInProgress fields are state shared by
 * successive attempts.
 */
package app.handshake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.verizon.ads.VASAds;

import app.ads.AdUtils;
import app.ads.mediation.BootstrapResult;
import app.ads.mediation.ConfigStore;
import app.ads.mediation.ConfigurationProvider;
import app.ads.mediation.Logger;
import app.ads.mediation.Plugin;
import app.ads.mediation.utils.HttpUtils;
import app.bootstrap.json.StreamReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains all the code necessary to connect to the Handshake server and persist the settings to
 * the {@link ConfigStore}.
 * This class is responsible for the orchestration of the handshake, including building the request,
 * sending the request, processing the response, and calling listeners. This class also reports errors back to listeners
 * if an attempt to request, fetch, parse, validate, or update the configuration store data fails.
 */
@SuppressLint("DefaultLocale")
public class HandshakeClient implements ConfigurationProvider {

	/**
	 * Keys
	 */
	private static class Keys {

		/**
		 * JSON field names. PluginInfo and Enabled are written into the outgoing request; the
		 * other names are read from the server reply in parseHandshake.
		 */
		private static final String PluginInfo = "sdkPlugins";
		private static final String Enabled = "enabled";
		private static final String HtmlEndCardTimeout = "htmlEndCardTimeout";
		private static final String MaxBackButtonDelay = "maxBackButtonDelay";
		private static final String AutoPlayAudioEnabled = "autoPlayAudioEnabled";
		private static final String AdUnitTimeout = "adUnitTimeout";
		private static final String SkipAdTimeout = "skipAdTimeout";
		private static final String StartAdTimeout = "startAdTimeout";
		private static final String Vpaid = "vpaid";
		private static final String VastSkipOffsetMin = "vastSkipOffsetMin";
		private static final String VastSkipOffsetMax = "vastSkipOffsetMax";
		private static final String VastSkipRule = "vastSkipRule";
		private static final String MoatEnabled = "moatEnabled";
		private static final String MinImpressionDuration = "minImpressionDuration";
		private static final String MinImpressionViewabilityPercent = "minImpressionViewabilityPercent";
		private static final String NativeCacheReplenishmentThreshold = "nativeCacheReplenishmentThreshold";
		private static final String InterstitialCacheReplenishmentThreshold = "interstitialCacheReplenishmentThreshold";
		private static final String InlineCacheReplenishmentThreshold = "inlineCacheReplenishmentThreshold";
		private static final String NativeComponentsTmax = "nativeComponentsTmax";
		private static final String NativeTmax = "nativeTmax";
		private static final String InstlTmax = "instlTmax";
		private static final String InlineTmax = "inlineTmax";
		private static final String Ttl = "ttl";
		private static final String FlurryPublisherPassthroughTTL = "flurryPublisherPassthroughTtl";
		private static final String SdkEnabled = "sdkEnabled";
		private static final String RptBatchSize = "rptBatchSize";
		private static final String RptFreq = "rptFreq";
		private static final String Config = "config";
		private static final String SaCacheTimeout = "saCacheTimeout";
		private static final String ExTmax = "exTmax";
		private static final String ServerAdTmax = "serverAdTmax";
		private static final String ClientAdTmax = "clientAdTmax";
		private static final String Ver = "ver";
		private static final String MinInlineRefresh = "minInlineRefresh";
		private static final String InstlExpDur = "instlExpDur";
		private static final String NativeExpDur = "nativeExpDur";
		private static final String InlineExpDur = "inlineExpDur";
		private static final String PlaylistServer = "playlistServer";
		private static final String EnableBgAdRequest = "enableBgAdRequest";
		private static final String RptBaseUrl = "rptBaseUrl";
		private static final String HandshakeBaseUrl = "handshakeBaseUrl";
		private static final String Name = "name";
		private static final String BaseUrl = "baseUrl";
		private static final String GeoIpCheckUrl = "geoIpCheckUrl";
		private static final String GeoIpCheckTtl = "geoIpCheckTtl";
		private static final String GeoIpCheckCacheTtl = "geoIpCheckCacheTtl";
		private static final String Plugins = "plugins";
		private static final String ReadMoJavaScriptUrl = "readmoJavaScriptUrl";
	}

	public static final Logger logger = new Logger(HandshakeClient.class.getSimpleName());

	/**
	 * Each constant pairs a package name with the config key that is passed as the fourth argument
	 * to ConfigStore.set for that package. Most of them carry a null key.
	 */
	public final static PluginSettings adsSettings = new PluginSettings("com.verizon.ads", null);
	public final static PluginSettings omsdkSettings = new PluginSettings("com.verizon.ads.omsdk", null);
	public final static PluginSettings verizonSspSettings = new PluginSettings("com.verizon.ads.verizonssp", "verizon-ssp-config-key");
	public final static PluginSettings coreSettings = new PluginSettings("com.verizon.ads.core", "vas-core-key");
	public final static PluginSettings nativePlacementSettings = new PluginSettings("com.verizon.ads.nativeplacement", null);
	public final static PluginSettings inlinePlacementSettings = new PluginSettings("com.verizon.ads.inlineplacement", null);
	public final static PluginSettings interstitialPlacementSettings = new PluginSettings("com.verizon.ads.interstitialplacement", null);
	public final static PluginSettings vastSettings = new PluginSettings("com.verizon.ads.vast", null);
	public final static PluginSettings vpaidSettings = new PluginSettings("com.verizon.ads.vpaid", null);
	public final static PluginSettings recommendsControlSettings = new PluginSettings("com.verizon.ads.recommendscontrol", null);

	/**
	 * Passed as the first argument to every BootstrapResult built in this class, so all handshake
	 * errors share it.
	 */
	public static final String logTag = "b";

	public final File cacheDir;
	public final String packageName;
	/**
	 * Counts consecutive attempts that have not succeeded. It is reset to 0 only after a reply
	 * passes parseHandshake. Once it reaches 10, requests ignore any stored handshakeBaseUrl.
	 */
	public int attemptCount = 0;
	/**
	 * Guard flag that requestHandshake sets with compareAndSet. The worker thread clears it before
	 * notifying the listener.
	 */
	public AtomicBoolean handshakeInProgress = new AtomicBoolean(false);

	/**
	 * Contructor
	 *
	 * @param context Application or activity {@link android.content.Context}
	 */
	public HandshakeClient(final Context context) {
		// Only the application context is used, and only to derive the two final fields, so the
		// context passed in is not kept.
		Context appContext = context.getApplicationContext();
		// The cached handshake.json is written inside this hidden directory under the app's
		// private files directory.
		cacheDir = new File(appContext.getFilesDir() + "/.com.verizon.ads/");
		packageName = appContext.getPackageName();
	}

	/**
	 * Builds the Handshake request body.
	 *
	 * @return JSON body of the Handshake request.
	 * @throws JSONException if the request data cannot be built
	 */
	public JSONObject buildHandshakeRequest() throws JSONException {
		JSONObject json = new JSONObject();

		// build handshake data fields
		final JSONObject sdkInfo = new JSONObject();
		// Both editionName and editionVersion must be present for the edition form of sdkVer. For
		// example, editionName "E" with editionVersion "2" gives sdkVer and editionId "E-2". If
		// either one is missing, the request reports "core-<core version>" and has no editionId.
		String edition = ConfigStore.get("com.verizon.ads",
				"editionName",
				null);
		String edVersion = ConfigStore.get("com.verizon.ads", "editionVersion", null);
		if (edition == null || edVersion == null) {
			// insert "core"
			String coreVersion = VASAds.sdkInfo.version;
			json.put("sdkVer", String.format("%s-%s", "core", coreVersion));
		} else {
			String edId = String.format("%s-%s", edition, edVersion);
			json.put("sdkVer", edId);
			sdkInfo.put("editionId", edId);
		}
		// Request schema version. parseHandshake separately rejects replies whose own "ver" is
		// above 1.
		json.put(Keys.Ver, "1");
		json.put("os", "android");
		json.put("osv", Build.VERSION.RELEASE);
		json.put("appId", packageName);
		sdkInfo.put("coreVer", VASAds.sdkInfo.version);

		// build SDK plugin information
		Set<Plugin> plugins = VASAds.getRegisteredPlugins();
		// When no plugins are registered, the sdkPlugins object is left out of sdkInfo entirely
		// rather than sent empty.
		if (!plugins.isEmpty()) {
			JSONObject jsonPlugins = new JSONObject();
			for (Plugin plugin : plugins) {
				JSONObject jsonPlugin = new JSONObject();
				jsonPlugin.put("name", plugin.packageName);
				jsonPlugin.put("version", plugin.version);
				jsonPlugin.put("author", plugin.author);
				// Email and website are included only when set, so the server can see either field
				// missing for a plugin.
				if (plugin.email != null) {
					jsonPlugin.put("email", plugin.email.toString());
				}
				if (plugin.website != null) {
					jsonPlugin.put("website", plugin.website.toString());
				}
				jsonPlugin.put("minApiLevel", plugin.minApiLevel);
				// Reports whether the SDK currently has this plugin enabled, not merely whether it
				// is registered.
				jsonPlugin.put(Keys.Enabled, VASAds.isPluginEnabled(plugin.id));

				// Entries are keyed by plugin id. A second plugin with the same id would replace
				// the earlier entry, because JSONObject.put overwrites.
				jsonPlugins.put(plugin.id, jsonPlugin);
			}
			sdkInfo.put(Keys.PluginInfo, jsonPlugins);
		}

		json.put("sdkInfo", sdkInfo);
		return json;
	}

	@Override
	public String getClassName() {
		return HandshakeClient.class.getSimpleName();
	}

	@Override
	public void requestHandshake(UpdateListener listener) {
		// Only the caller that flips the flag from false to true goes on to start a thread. A
		// concurrent caller gets an immediate failure with code -5, and no request is made for it.
		if (!handshakeInProgress.compareAndSet(false, true)) {
			BootstrapResult errorInfo = new BootstrapResult(logTag, "Handshake request already in progress", -5);
			if (Logger.isLoggable(Log.DEBUG)) {
				Log.d(logger.getTag(), errorInfo.toString());
			}
			if (listener != null) {
				listener.onFailure(this, errorInfo);
			}
			return;
		}
		final UpdateListener configListener = listener;
		Thread handshakeThread = new Thread() {

			@Override
			public void run() {
				BootstrapResult errorInfo = null;
				HttpUtils.HttpResponse response = null;

				// attemptCount is checked before it is incremented. Attempts 1 through 10 use the
				// stored handshakeBaseUrl, which parseHandshake may have saved from an earlier
				// reply. From the 11th straight attempt on, the default host is used until a
				// success resets the count.
				String baseUrl = attemptCount < 10
						? ConfigStore.get("com.verizon.ads.verizonssp",
						"handshakeBaseUrl",
						"https://app.ssp.yahoo.com")
						: null;
				// This covers both the cutoff case and a stored value that is null.
				baseUrl = baseUrl == null ? "https://app.ssp.yahoo.com" : baseUrl;

				// The fixed handshake path is appended to the chosen base before the result goes
				// through HostSetting.url.
				String handshakeUrl = app.settings.HostSetting.url(baseUrl + "/admax/sdk/handshake/1");
				attemptCount += 1;

				if (Logger.isLoggable(Log.DEBUG)) {
					Log.d(logger.getTag(), String.format("Requesting handshake from '%s' - attempt %d", handshakeUrl, attemptCount));
				}

				// Send HTTP request
				try {
					// If the body cannot be built, the JSONException is only logged. response then
					// stays null, and the attempt is reported below as code -4 "No response".
					String postData = buildHandshakeRequest().toString();
					if (Logger.isLoggable(Log.DEBUG)) {
						Log.d(logger.getTag(), String.format("Requesting handshake.\n\tattempt: %d\n\turl: %s\n\tpost data: %s",
								attemptCount,
								handshakeUrl,
								postData));
					}
					response = HttpUtils.post(handshakeUrl, postData, "application/json", 15000);
				} catch (JSONException e) {
					Log.e(logger.getTag(), "Cannot build the handshake request data", e);
				}

				// check response from server
				if (response == null) {
					errorInfo = new BootstrapResult(logTag, "No response from handshake HTTP request", -4);
				} else if (response.statusCode != HttpURLConnection.HTTP_OK) {
					errorInfo = new BootstrapResult(logTag,
							String.format("Handshake request failed with HTTP response code: %d", response.statusCode),
							-4);
				} else {
					errorInfo = parseHandshake(response.body);
				}
				if (errorInfo == null) {
					// successful handshake. Clear attempt count and notify listeners
					writeHandshakeToCache(response.body);
					attemptCount = 0;
				} else {
					if (Logger.isLoggable(Log.DEBUG)) {
						Log.d(logger.getTag(), errorInfo.toString());
					}
				}
				// The flag is cleared before the listener runs, so the listener can start another
				// handshake at once without getting the -5 in-progress error.
				handshakeInProgress.set(false);
				if (configListener != null) {
					// The listener receives onFailure after every attempt. errorInfo is null when
					// the handshake was applied and non-null otherwise, so implementations must
					// check it.
					configListener.onFailure(HandshakeClient.this, errorInfo);
				}
			}
		};
		handshakeThread.start();
	}

	void writeHandshakeToCache(String handshake) {
		// Creates the directory on demand, because the constructor only builds the path. Each call
		// overwrites any earlier handshake.json.
		cacheDir.mkdirs();
		File handshakeFile = new File(cacheDir, "handshake.json");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(handshakeFile);
			StreamReader.write(out, handshake);
		} catch (IOException e) {
			Log.e(logger.getTag(), "Could not write handshake handshake.json", e);
		} finally {
			StreamReader.close(out);
		}
	}

	/**
	 * Validates the response and updates the configuration store.
	 *
	 * @param response HTTP response data to be validated and processed.
	 * @return the error information, or null if the handshake was applied
	 */
	public static BootstrapResult parseHandshake(String response) {
		// Error codes returned here: -1 for null content or malformed JSON, -2 for a non-integer
		// version, and -3 for a version above the supported maximum.
		if (response == null) {
			return new BootstrapResult(logTag, "Handshake content is null -- nothing to parse", -1);
		}
		// Validate the json response here
		String ver;
		if (Logger.isLoggable(Log.DEBUG)) {
		}
		try {
			JSONObject json = new JSONObject(response);
			// A reply without "ver" makes getString throw. The outer catch turns that into error
			// -1 before any ConfigStore value is written.
			ver = json.getString(Keys.Ver);
			{
				int mj;
				try {
					// For example, "1" parses to 1 and is accepted, "2" fails the check below with
					// -3, and "1.0" throws NumberFormatException and returns -2.
					mj = Integer.parseInt(ver);
				} catch (NumberFormatException e) {
					return new BootstrapResult(logTag, String.format("Handshake version is not a valid integer, %s", ver), -2);
				}
				int maxMajorVersion = Integer.parseInt("1");

				// Only the major version is compared against the maximum of 1, so versions 1 and
				// below are accepted.
				if (mj > maxMajorVersion) {
					return new BootstrapResult(logTag,
							String.format("Handshake response did not contain a compatible version. Received version, %d and expected max version of %s", mj, "1"),
							-3);
				}
			}

			// update Configuration store

			JSONObject jsonPlaylist = json.optJSONObject(Keys.PlaylistServer);
			String name = AdUtils.optStringOrNull(jsonPlaylist, Keys.Name);

			// The comparison ignores case. "Orange" or "GREEN" is replaced by the fully qualified
			// waterfall provider class name, and any other name, or null, is stored unchanged as
			// waterfallProviderClass.
			if ("orange".equalsIgnoreCase(name) ||
					"green".equalsIgnoreCase(name)) {
				name = "com.verizon.ads.verizonsspwaterfallprovider.VerizonSSPWaterfallProvider";
			}
			// From here on, each reply field is copied into ConfigStore whether or not it was
			// present; an absent field is passed as null. ConfigStore calls are not rolled back,
			// so a later exception leaves earlier values in place.
			ConfigStore.set(
					name,
					adsSettings.packageName,
					"waterfallProviderClass",
					adsSettings.configKey);
			ConfigStore.set(
					AdUtils.optStringOrNull(jsonPlaylist, Keys.BaseUrl),
					adsSettings.packageName,
					"waterfallProviderBaseUrl",
					adsSettings.configKey);
			Boolean enableBackgroundAdRequest = AdUtils.optBooleanOrNull(json, Keys.EnableBgAdRequest);
			ConfigStore.set(
					enableBackgroundAdRequest,
					adsSettings.packageName,
					"enableBackgroundAdRequest",
					adsSettings.configKey
			);
			// Saving handshakeBaseUrl feeds the base URL choice in requestHandshake on the next
			// attempt, as long as fewer than 10 attempts have failed in a row.
			ConfigStore.set(
					AdUtils.optStringOrNull(json, Keys.HandshakeBaseUrl),
					verizonSspSettings.packageName,
					"handshakeBaseUrl",
					verizonSspSettings.configKey);
			ConfigStore.set(
					AdUtils.optStringOrNull(json, Keys.RptBaseUrl),
					verizonSspSettings.packageName,
					"reportingBaseUrl",
					verizonSspSettings.configKey);
			ConfigStore.set(
					AdUtils.optStringOrNull(json, Keys.GeoIpCheckUrl),
					coreSettings.packageName,
					"geoIpCheckUrl",
					coreSettings.configKey);
			ConfigStore.set(
					AdUtils.optIntOrNull(json, Keys.GeoIpCheckTtl),
					coreSettings.packageName,
					"locationRequiresConsentTtl",
					coreSettings.configKey);
			// Unlike the other numeric fields, this one is read with getLong inside its own try. A
			// value that cannot be converted leaves it null instead of failing the whole parse
			// with -1.
			Long cacheTTl = null;
			if (json.has(Keys.GeoIpCheckCacheTtl)) {
				try {
					cacheTTl = json.getLong(Keys.GeoIpCheckCacheTtl);
				} catch (JSONException e) {
					// not a number, leave it unset
				}
			}
			ConfigStore.set(
					cacheTTl,
					coreSettings.packageName,
					"geoIpCheckCacheTtl",
					coreSettings.configKey);
			ConfigStore.set(
					AdUtils.optIntOrNull(json, Keys.FlurryPublisherPassthroughTTL),
					coreSettings.packageName,
					"flurryPublisherPassthroughTtl",
					coreSettings.configKey);
			Boolean sdkEnabled = AdUtils.optBooleanOrNull(json, Keys.SdkEnabled);
			ConfigStore.set(
					sdkEnabled,
					coreSettings.packageName,
					"sdkEnabled",
					coreSettings.configKey);
			// The server's ttl field is stored under the name
			// configurationProviderRefreshInterval.
			ConfigStore.set(
					AdUtils.optIntOrNull(json, Keys.Ttl),
					coreSettings.packageName,
					"configurationProviderRefreshInterval",
					coreSettings.configKey);
			// The original version string is stored, not the parsed integer.
			ConfigStore.set(ver,
					verizonSspSettings.packageName,
					"version", verizonSspSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.InstlExpDur),
					interstitialPlacementSettings.packageName,
					"interstitialAdExpirationTimeout", interstitialPlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.NativeExpDur),
					nativePlacementSettings.packageName,
					"nativeAdExpirationTimeout", nativePlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.InlineExpDur),
					inlinePlacementSettings.packageName,
					"inlineAdExpirationTimeout", inlinePlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.MinInlineRefresh),
					inlinePlacementSettings.packageName,
					"minInlineRefreshInterval", inlinePlacementSettings.configKey);

			// One reply value sets the same setting for both inline and native placements.
			Integer videoRatioPercent = AdUtils.optIntOrNull(json, Keys.MinImpressionViewabilityPercent);
			ConfigStore.set(videoRatioPercent, inlinePlacementSettings.packageName,
					"minImpressionViewabilityPercent", inlinePlacementSettings.configKey);
			ConfigStore.set(videoRatioPercent, nativePlacementSettings.packageName,
					"minImpressionViewabilityPercent", nativePlacementSettings.configKey);

			// As with the viewability percent, a single minImpressionDuration value is written to
			// both inline and native placements.
			Integer minImpressionDuration = AdUtils.optIntOrNull(json, Keys.MinImpressionDuration);
			ConfigStore.set(minImpressionDuration, inlinePlacementSettings.packageName,
					"minImpressionDuration", inlinePlacementSettings.configKey);
			ConfigStore.set(minImpressionDuration, nativePlacementSettings.packageName,
					"minImpressionDuration", nativePlacementSettings.configKey);

			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.RptFreq),
					verizonSspSettings.packageName,
					"reportingBatchFrequency",
					verizonSspSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.RptBatchSize),
					verizonSspSettings.packageName,
					"reportingBatchSize", verizonSspSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.InlineTmax),
					inlinePlacementSettings.packageName,
					"inlineAdRequestTimeout",
					inlinePlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.InstlTmax),
					interstitialPlacementSettings.packageName,
					"interstitialAdRequestTimeout",
					interstitialPlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.NativeTmax),
					nativePlacementSettings.packageName,
					"nativeAdRequestTimeout",
					nativePlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.NativeComponentsTmax),
					nativePlacementSettings.packageName,
					"nativeAdComponentsTimeout",
					nativePlacementSettings.configKey
			);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.InlineCacheReplenishmentThreshold),
					inlinePlacementSettings.packageName,
					"cacheReplenishmentThreshold",
					inlinePlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.InterstitialCacheReplenishmentThreshold),
					interstitialPlacementSettings.packageName,
					"cacheReplenishmentThreshold",
					interstitialPlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.NativeCacheReplenishmentThreshold),
					nativePlacementSettings.packageName,
					"cacheReplenishmentThreshold",
					nativePlacementSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.ClientAdTmax),
					verizonSspSettings.packageName,
					"clientMediationRequestTimeout",
					verizonSspSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.ServerAdTmax),
					verizonSspSettings.packageName,
					"serverMediationRequestTimeout",
					verizonSspSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.ExTmax),
					verizonSspSettings.packageName,
					"exchangeRequestTimeout",
					verizonSspSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.SaCacheTimeout),
					verizonSspSettings.packageName,
					"bidExpirationTimeout",
					verizonSspSettings.configKey);
			ConfigStore.set(AdUtils.optStringOrNull(json, Keys.VastSkipRule),
					vastSettings.packageName,
					"vastSkipRule",
					vastSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.VastSkipOffsetMax),
					vastSettings.packageName,
					"vastSkipOffsetMax",
					vastSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(json, Keys.VastSkipOffsetMin),
					vastSettings.packageName,
					"vastSkipOffsetMin",
					vastSettings.configKey);
			String config = AdUtils.optStringOrNull(json, Keys.Config);
			// The literal package name here equals verizonSspSettings.packageName. The whole
			// config field is stored as a single string.
			ConfigStore.set(config,
					"com.verizon.ads.verizonssp",
					"config",
					verizonSspSettings.configKey);
			Boolean enableMOAT =
					AdUtils.optBooleanOrNull(json, Keys.MoatEnabled);
			// The reply's moatEnabled flag is stored under omsdkEnabled for the omsdk package.
			ConfigStore.set(enableMOAT,
					"com.verizon.ads.omsdk",
					"omsdkEnabled",
					omsdkSettings.configKey);

			Boolean autoPlayAudioEnabled = AdUtils.optBooleanOrNull(json, Keys.AutoPlayAudioEnabled);
			ConfigStore.set(
					autoPlayAudioEnabled,
					"com.verizon.ads",
					"autoPlayAudioEnabled",
					adsSettings.configKey
			);

			// VPAID

			final JSONObject jsonVpaid = json.optJSONObject(Keys.Vpaid);

			ConfigStore.set(AdUtils.optIntOrNull(jsonVpaid,
							Keys.StartAdTimeout),
					"com.verizon.ads.vpaid",
					"vpaidStartAdTimeout", vpaidSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(jsonVpaid,
							Keys.SkipAdTimeout),
					"com.verizon.ads.vpaid",
					"vpaidSkipAdTimeout", vpaidSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(jsonVpaid,
							Keys.AdUnitTimeout),
					"com.verizon.ads.vpaid",
					"vpaidAdUnitTimeout", vpaidSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(jsonVpaid,
							Keys.HtmlEndCardTimeout),
					"com.verizon.ads.vpaid",
					"vpaidHtmlEndCardTimeout", vpaidSettings.configKey);
			ConfigStore.set(AdUtils.optIntOrNull(jsonVpaid,
							Keys.MaxBackButtonDelay),
					"com.verizon.ads.vpaid",
					"vpaidMaxBackButtonDelay", vpaidSettings.configKey);

			// ReadMo
			final JSONObject jsonPlugins = json.optJSONObject(
					Keys.Plugins);
			// The recommendscontrol URL is written only when a plugins object exists. Without one,
			// any previously stored readmoJavaScriptUrl is left untouched rather than set to null.
			if (jsonPlugins != null) {
				final JSONObject jsonReadmo = jsonPlugins.optJSONObject("com.verizon.ads.recommendscontrol");
				ConfigStore.set(
						AdUtils.optStringOrNull(jsonReadmo, Keys.ReadMoJavaScriptUrl),
						"com.verizon.ads.recommendscontrol",
						"readmoJavaScriptUrl",
						recommendsControlSettings.configKey
				);
			}
		} catch (JSONException e) {
			// Any JSONException from parsing or from the required version field ends here with
			// code -1.
			return new BootstrapResult(logTag, "An error occurred parsing the handshake response", -1);
		}
		// Null signals success. requestHandshake relies on it to decide whether to cache the body
		// and reset attemptCount.
		return null;
	}

	/**
	 * Class for the plugin settings
	 */
	public static class PluginSettings {

		/**
		 * name of plugin
		 */
		public final String packageName;

		/**
		 * config store key
		 */
		public final String configKey;

		/**
		 * Constructor
		 *
		 * @param packageName plugin name
		 * @param configKey   config store key
		 */
		public PluginSettings(String packageName, String configKey) {
			this.packageName = packageName;
			this.configKey = configKey;
		}
	}
}
