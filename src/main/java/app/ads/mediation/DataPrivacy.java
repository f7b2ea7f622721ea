package app.ads.mediation;

import com.verizon.ads.VASAds;

import app.ads.AdUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GDPR and CCPA data privacy helper
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class DataPrivacy {
    /**
     * Extras for consent on data privacy regulations.
     */
    public Map<String, Object> extras;
    /**
     * Allow the SDK to access device's current location.
     */
    public Boolean locationUserAuthorized;
    /**
     * Provide extra location data including device's current lat/long.
     */
    public Map<String, Object> locationExtras;
    /**
     * Allow the SDK to determine GDPR privacy applicability.
     */
    public Boolean gdprScope;
    /**
     * Allow the SDK to use consent string.
     */
    public String gdprConsent;
    /**
     * Allow the SDK for legitimate interests.
     */
    public Boolean gdprLegitimateInterest;
    /**
     * Allow the SDK for contractual agreement.
     */
    public Boolean gdprContractualAgreement;
    /**
     * Map of extras that can be used to provide more specific instructions to the advertising
     * platform.
     */
    public Map<String, Object> gdprExtras;
    /**
     * Mantain the flag whether or not US Privacy String has to be used in the SDK.
     */
    public String ccpaPrivacy;
    /**
     * Map of extras that can be used to provide more specific instructions to the advertising
     * platform.
     */
    public Map<String, Object> ccpaExtras;

    /**
     * Mantain the flag of COPPA violation.
     */
    public Boolean coppaApplies;

    /**
     * Map of extras that can be used to provide more specific instructions to the advertising
     * platform.
     */
    public Map<String, Object> coppaExtras;

    /**
     * Constructs a DataPrivacy object.
     *
     * @param extras                    Extras for consent on data privacy regulations.
     * @param locationUserAuthorized    Allow the SDK to access device's current location.
     * @param locationExtras            Provide extra location data including device's current
     *                                  lat/long.
     * @param gdprScope                 Allow the SDK to determine GDPR privacy applicability.
     * @param gdprConsent               Allow the SDK to use consent string.
     * @param gdprLegitimateInterest    Allow the SDK for legitimate interests.
     * @param gdprContractualAgreement  Allow the SDK for contractual agreement.
     * @param gdprExtras                Map of extras that can be used to provide more specific
     *                                  instructions to the advertising platform.
     * @param ccpaPrivacy               US Privacy String has to be used in the SDK.
     * @param ccpaExtras                Map of extras that can be used to provide more specific
     *                                  instructions to the advertising platform.
     * @param coppaApplies              Indicates whether the mediated advertising platform should
     *                                  mark the ads they serve to receive child-directed treatment.
     * @param coppaExtras               Map of extras that can be used to provide more specific
     *                                  instructions to the advertising platform.
     */
    public DataPrivacy(Map<String, Object> extras,
                       Boolean locationUserAuthorized,
                       Map<String, Object> locationExtras,
                       Boolean gdprScope,
                       String gdprConsent,
                       Boolean gdprLegitimateInterest,
                       Boolean gdprContractualAgreement,
                       Map<String, Object> gdprExtras,
                       String ccpaPrivacy,
                       Map<String, Object> ccpaExtras,
                       Boolean coppaApplies,
                       Map<String, Object> coppaExtras) {
        // Map fields hold read-only views of the caller's maps, not copies: later changes made by
        // the caller show through here, and a null map stays null.
        this.extras = unmodifiableCopy(extras);
        this.locationUserAuthorized = locationUserAuthorized;
        this.locationExtras = unmodifiableCopy(locationExtras);
        this.gdprScope = gdprScope;
        this.gdprConsent = gdprConsent;
        this.gdprLegitimateInterest = gdprLegitimateInterest;
        this.gdprContractualAgreement = gdprContractualAgreement;
        this.gdprExtras = unmodifiableCopy(gdprExtras);
        this.ccpaPrivacy = ccpaPrivacy;
        this.ccpaExtras = unmodifiableCopy(ccpaExtras);
        this.coppaApplies = coppaApplies;
        this.coppaExtras = unmodifiableCopy(coppaExtras);
    }

    /**
     * Utility method that wraps a Map in an unmodifiable view.
     *
     * @param source the source Map. A null source Map produces a null Map.
     * @param <T>    value type of the Map
     * @return an unmodifiable view of the source Map
     */
    public static <T> Map<String, T> unmodifiableCopy(Map<String, T> source) {
        // Null is passed through rather than replaced with an empty map, so a missing map stays
        // distinct from an empty one.
        if (source == null) {
            return null;
        }
        // Writes through the returned view throw UnsupportedOperationException; the source itself
        // is not copied.
        return Collections.unmodifiableMap(source);
    }

    /**
     * Converts the data privacy settings to JSON.
     *
     * @throws JSONException if there is an error creating JSONObjects
     */
    public JSONObject toJson() throws JSONException {
        // Builds one top-level section per regulation, each with a "pub" part made from these
        // fields; GDPR also gets an "sdk" part. Sections are added through putIfNotEmpty, and null
        // Boolean fields are skipped by putOpt. Example: with only gdprScope set to true, the GDPR
        // pub object is {"inScope":true}.
        JSONObject json = new JSONObject();

        // Common
        JSONObject common = new JSONObject();
        JSONObject pub = new JSONObject();
        if (!AdUtils.isMapEmpty(extras)) {
            // Extras become a nested "ext" object; an empty or null map adds no key.
            pub.put("ext", new JSONObject(extras));
        }
        AdUtils.putIfNotEmpty(common, "pub", pub);
        AdUtils.putIfNotEmpty(json, "common", common);

        // Location
        JSONObject location = new JSONObject();
        // pub is reassigned to a new object before each section; reusing the old one would carry
        // keys over from the previous section.
        pub = new JSONObject();
        pub.putOpt("userAuthorized", locationUserAuthorized);
        if (!AdUtils.isMapEmpty(locationExtras)) {
            pub.put("ext", new JSONObject(locationExtras));
        }
        AdUtils.putIfNotEmpty(location, "pub", pub);
        AdUtils.putIfNotEmpty(json, "location", location);

        // GDPR
        JSONObject gdpr = new JSONObject();
        JSONObject sdk = new JSONObject();
        // putOpt leaves ipInScope out when VASAds.c() returns null.
        sdk.putOpt("ipInScope", VASAds.c());
        AdUtils.putIfNotEmpty(gdpr, "sdk", sdk);
        pub = new JSONObject();
        pub.putOpt("inScope", gdprScope);
        // Consent is written only when it is not blank, whereas the Boolean fields are written
        // whenever non-null, including false.
        if (!AdUtils.isBlank(gdprConsent)) {
            pub.put("consent", gdprConsent);
        }
        pub.putOpt("legitimateInterest", gdprLegitimateInterest);
        pub.putOpt("contractualAgreement", gdprContractualAgreement);
        if (!AdUtils.isMapEmpty(gdprExtras)) {
            pub.put("ext", new JSONObject(gdprExtras));
        }
        AdUtils.putIfNotEmpty(gdpr, "pub", pub);
        AdUtils.putIfNotEmpty(json, "gdpr", gdpr);

        // CCPA
        JSONObject ccpa = new JSONObject();
        pub = new JSONObject();
        // The privacy string is written as given, with no format check.
        if (!AdUtils.isBlank(ccpaPrivacy)) {
            pub.put("privacy", ccpaPrivacy);
        }
        if (!AdUtils.isMapEmpty(ccpaExtras)) {
            pub.put("ext", new JSONObject(ccpaExtras));
        }
        AdUtils.putIfNotEmpty(ccpa, "pub", pub);
        AdUtils.putIfNotEmpty(json, "ccpa", ccpa);

        // COPPA
        JSONObject coppa = new JSONObject();
        pub = new JSONObject();
        pub.putOpt("applies", coppaApplies);
        if (!AdUtils.isMapEmpty(coppaExtras)) {
            pub.put("ext", new JSONObject(coppaExtras));
        }
        AdUtils.putIfNotEmpty(coppa, "pub", pub);
        AdUtils.putIfNotEmpty(json, "coppa", coppa);

        return json;
    }

    @Override
    public String toString() {
        return String.format("DataPrivacy{" +
                        "extras: %s, " +
                        "locationUserAuthorized: %s, " +
                        "locationExtras: %s, " +
                        "gdprScope: %s, " +
                        "gdprConsent: %s, " +
                        "gdprLegitimateInterest: %s, " +
                        "gdprContractualAgreement: %s, " +
                        "gdprExtras: %s," +
                        "ccpaPrivacy: %s, " +
                        "ccpaExtras: %s, " +
                        "coppaApplies: %s, " +
                        "coppaExtras: %s}",
                extras, locationUserAuthorized, locationExtras, gdprScope, gdprConsent,
                gdprLegitimateInterest, gdprContractualAgreement, gdprExtras, ccpaPrivacy,
                ccpaExtras, coppaApplies, coppaExtras);
    }

    /**
     * Convenience class to abstract building and copying {@link Map} objects.
     */
    public static final class MapCopier {

        /**
         * Creates a copy of a {@link Map}.
         *
         * @param source the {@link Map} to copy. A null source produces null.
         */
        public static <T> Map<String, T> copyOf(Map<String, T> source) {
            if (source == null) {
                return null;
            }
            // Unlike unmodifiableCopy, this returns an independent, modifiable HashMap; keys and
            // values are shared, not deep-copied.
            return new HashMap<>(source);
        }
    }
}
