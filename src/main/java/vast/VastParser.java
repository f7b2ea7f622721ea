/*
 * Parses one VAST XML response into final fields: media file, click-through and tracking URLs,
 * offsets, and inline ad text. The data comes from the single Ad's InLine element, its first
 * Creative with sequence "1", and the first Companion. getLinear and getCompanion call
 * getCreatives, which calls getInlineAd; every field re-runs this chain, and each miss reports to
 * errorHolder. Because the holder keeps only the first error, the order of steps in the
 * constructor decides which code is kept. Static helpers expand bracketed URL macros, turn time
 * offsets into seconds and map ad type names.
 */
package vast;

import android.os.Build;
import android.text.TextUtils;

import ads.mediation.AdUtils;

import common.text.format.util.Strings;

import xml.VastResponse;
import xml.XmlNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class VastParser {

    public enum AdType {
        VAST, MRAID
    }

    /**
     * Allowed values for parseAdType; an AdType missing from this list is rejected even though
     * valueOf accepts it.
     */
    public static final ArrayList<AdType> AD_TYPES = new ArrayList<AdType>() {
        {
            add(AdType.VAST);
            add(AdType.MRAID);
        }
    };

    public final String impressionUrl;
    public final String errorUrl;
    public final String adTitle;
    public final String advertiser;
    public final String description;
    public final String videoClickThrough;
    public final String companionClickThrough;
    public final String iconClickThrough;
    public final String mediaFileUrl;
    public final int skipOffset;
    public final int trackingOffset;
    public final String pauseTrackingUrl;
    public final String skipTrackingUrl;
    public final String completeTrackingUrl;
    public final String progressTrackingUrl;
    public final String clickTrackingUrl;
    public final String companionClickTrackingUrl;
    public final String iframeResource;
    public final String trackingEventUrl;

    public enum TrackingEvent {
        PAUSE, SKIP, COMPLETE, PROGRESS
    }

    /**
     * Lowercases the enum name with Locale.ROOT, so PAUSE becomes "pause", and compares it exactly
     * against each Tracking node's event attribute. Returns the first match's value, or null when
     * there is no Linear or no match.
     */
    public final String findTrackingUrl(VastResponse response, TrackingEvent targetEvent) {
        XmlNode linear = getLinear(response);
        if (linear != null) {
            for (XmlNode node : (ArrayList<XmlNode>) (ArrayList) AdUtils.findNodes("TrackingEvents/Tracking", linear.element)) {
                String event = node.getAttribute("event");
                if (targetEvent.toString().toLowerCase(Locale.ROOT).equals(event)) {
                    return node.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Created first in the constructor because every lookup helper reports into it.
     */
    public VastErrorHolder errorHolder;

    public VastParser(String xmlFrom) {
        errorHolder = new VastErrorHolder();

        VastResponse response = new VastResponse(xmlFrom);
        // Ordinal 0 is the only status whose document is checked further; ordinals 1 and 2 map to
        // parse and schema errors, and any other ordinal to UNDEFINED_ERROR. The field extraction
        // below runs in every case.
        switch (response.status.ordinal()) {
            case 0:
                ArrayList<XmlNode> nodes = (ArrayList) AdUtils.findNodes("VAST", response.document);
                boolean isVast30 = false;
                if (!nodes.isEmpty()) {
                    String as = nodes.get(0).getAttribute("version");
                    // Only the exact string "3.0" passes. With no VAST node, UNDEFINED_ERROR is
                    // stored first, so the version report that follows is only logged.
                    isVast30 = "3.0".equals(as);
                } else {
                    errorHolder.reportError(VastError.UNDEFINED_ERROR);
                }
                if (!isVast30) {
                    errorHolder.reportError(VastError.VAST_VERSION_OF_RESPONSE_NOT_SUPPORTED);
                }
                break;
            case 1:
                errorHolder.reportError(VastError.XML_PARSING_ERROR);
                break;
            case 2:
                errorHolder.reportError(VastError.VAST_SCHEMA_VALIDATION_ERROR);
                break;
            default:     errorHolder.reportError(VastError.UNDEFINED_ERROR);
        }

        XmlNode linear = getLinear(response);

        String url = "";

        if (linear != null) {
            // Takes the first MediaFile's value. A Linear with no MediaFile reports
            // FILE_NOT_FOUND, and the CANNOT_FIND_MEDIAFILE report that follows for the empty URL
            // is then only logged.
            ArrayList<XmlNode> mediaFile = (ArrayList) AdUtils.findNodes("MediaFiles/MediaFile", linear.element);
            if (!mediaFile.isEmpty()) {
                url = mediaFile.get(0).getValue();
            } else {
                errorHolder.reportError(VastError.FILE_NOT_FOUND);
            }
        }

        if (TextUtils.isEmpty(url)) {
            errorHolder.reportError(VastError.CANNOT_FIND_MEDIAFILE);
        }

        mediaFileUrl = url;

        XmlNode linear1 = getLinear(response);

        String url1 = "";
        if (linear1 != null) {
            // Only the first Icon is read. An empty icon click-through, like an empty video
            // click-through below, reports NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS.
            ArrayList<XmlNode> icon = (ArrayList) AdUtils.findNodes("Icons/Icon", linear1.element);
            if (!icon.isEmpty()) {
                XmlNode iconClickThrough1 = icon.get(0);
                url1 = iconClickThrough1.getChildValue("IconClicks/IconClickThrough");
            }
        }

        if (TextUtils.isEmpty(url1)) {
            errorHolder.reportError(VastError.NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS);
        }

        iconClickThrough = url1;

        XmlNode linear2 = getLinear(response);
        String url2 = "";
        if (linear2 != null) {
            url2 = linear2.getChildValue("VideoClicks/ClickThrough");
        }

        if (TextUtils.isEmpty(url2)) {
            errorHolder.reportError(VastError.NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS);
        }

        videoClickThrough = url2;

        XmlNode companion = getCompanion(response);

        // The companion fields fall back to an empty string when getCompanion finds nothing, and
        // they report no error of their own.
        companionClickThrough = companion!= null  ? companion.getChildValue("CompanionClickThrough") : "";

        XmlNode companion1 = getCompanion(response);

        iframeResource = companion1!= null  ? companion1.getChildValue("IFrameResource") : "";

        XmlNode linear3 = getLinear(response);

        int value_1 = -1;
        if (linear3 != null) {
            ArrayList<XmlNode> tracking = (ArrayList) AdUtils.findNodes("TrackingEvents/Tracking", linear3.element);
            Iterator iterator = tracking.iterator();

            while (iterator.hasNext()) {
                XmlNode next = (XmlNode) iterator.next();
                // Uses only the offset of the first progress Tracking node, e.g. "00:00:10" gives
                // 10. The value stays -1 when there is no such node or parseOffset fails.
                if ("progress".equals(next.getAttribute("event"))) {
                    value_1 = parseOffset(next.getAttribute("offset"));
                    break;
                }
            }
        }

        trackingOffset = value_1;

        XmlNode linear4 = getLinear(response);

        int value_2 = -1;
        if (linear4 != null) {
            // Read from the Linear element's skipOffset attribute, e.g. "00:00:05" gives 5; a
            // missing or unparsable value gives -1.
            value_2 = parseOffset(linear4.getAttribute("skipOffset"));
        }

        skipOffset = value_2;

        XmlNode inline = getInlineAd(response);

        String url4 = "";
        if (inline != null) {
            ArrayList<XmlNode> advertiser1 = (ArrayList) AdUtils.findNodes("AdTitle", inline.element);
            if (!advertiser1.isEmpty()) {
                XmlNode xmlNode1 = advertiser1.get(0);
                url4 = xmlNode1.getValue();
            }
        }

        // TextUtils.isEmpty is also true for null, so adTitle, advertiser and description always
        // end up non-null.
        if (TextUtils.isEmpty(url4)) {
            url4 = "";
        }

        adTitle = url4;

        XmlNode inline1 = getInlineAd(response);

        String url5 = "";
        if (inline1 != null) {
            ArrayList<XmlNode> advertiser1 = (ArrayList) AdUtils.findNodes("Advertiser", inline1.element);
            if (!advertiser1.isEmpty()) {
                XmlNode xmlNode2 = advertiser1.get(0);
                url5 = xmlNode2.getValue();
            }
        }

        if (TextUtils.isEmpty(url5)) {
            url5 = "";
        }

        advertiser = url5;

        XmlNode inline2 = getInlineAd(response);

        String url6 = "";
        if (inline2 != null) {
            ArrayList<XmlNode> description1 = (ArrayList) AdUtils.findNodes("Description", inline2.element);
            if (!description1.isEmpty()) {
                XmlNode xmlNode3 = description1.get(0);
                url6 = xmlNode3.getValue();
            }
        }

        if (TextUtils.isEmpty(url6)) {
            url6 = "";
        }

        description = url6;

        XmlNode inline3 = getInlineAd(response);

        String url7 = "";
        if (inline3 != null) {
            ArrayList<XmlNode> error = (ArrayList) AdUtils.findNodes("Error", inline3.element);
            if (!error.isEmpty()) {
                XmlNode xmlNode4 = error.get(0);
                url7 = xmlNode4.getValue();
            }
        }
        // The first Error node's value, or an empty string when there is no InLine or no Error
        // node.
        errorUrl = url7;

        XmlNode inline4 = getInlineAd(response);

        String url8 = "";
        if (inline4 != null) {
            ArrayList<XmlNode> impression1 = (ArrayList) AdUtils.findNodes("Impression", inline4.element);
            if (!impression1.isEmpty()) {
                XmlNode xmlNode5 = impression1.get(0);
                url8 = xmlNode5.getValue();
            }
        }
        impressionUrl = url8;

        // Each call re-runs getLinear, so a missing Linear reports its errors again, and the
        // holder only logs them after the first.
        pauseTrackingUrl = findTrackingUrl(response, TrackingEvent.PAUSE);
        skipTrackingUrl = findTrackingUrl(response, TrackingEvent.SKIP);
        completeTrackingUrl = findTrackingUrl(response, TrackingEvent.COMPLETE);
        progressTrackingUrl = findTrackingUrl(response, TrackingEvent.PROGRESS);

        XmlNode linear5 = getLinear(response);

        clickTrackingUrl = linear5 != null
                ? linear5.getChildValue("VideoClicks/ClickTracking")
                : "";

        XmlNode companion2 = getCompanion(response);

        companionClickTrackingUrl = companion2 != null
                ? companion2.getChildValue("CompanionClickTracking")
                : "";

        XmlNode companion3 = getCompanion(response);

        String trackingUrl = "";
        if (companion3 != null) {
            // Only the first Tracking entry under the Companion is used, whatever its event
            // attribute says.
            ArrayList<XmlNode> tracking1 = (ArrayList) AdUtils.findNodes("TrackingEvents/Tracking", companion3.element);
            if (!tracking1.isEmpty()) {
                trackingUrl = tracking1.get(0).getValue();
            }
        }
        trackingEventUrl = trackingUrl;
    }

    public static String removeUnknownMacros(String paramString) {
        if (!TextUtils.isEmpty(paramString)) {
            // The reluctant pattern matches each bracketed token separately. In
            // "a[ERRORCODE]b[FOO]" it finds "[ERRORCODE]" and "[FOO]"; only "[FOO]" is not a
            // MacroKey macro, so every occurrence of it is removed, giving "a[ERRORCODE]b". The
            // matcher keeps scanning the original input while paramString changes.
            Matcher matcher = Pattern.compile("\\[.+?]").matcher(paramString);
            while (matcher.find()) {
                String str = matcher.group();
                ArrayList<String> values = new ArrayList<>();
                for (MacroKey macroKey : MacroKey.values()) {
                    values.add(VastParser.toMacro(macroKey));
                }
                if (!values.contains(str)) {
                    paramString = paramString.replace(str, "");
                }
            }
        }
        return paramString;
    }

    public static int parseOffset(String paramString) {
        if (!TextUtils.isEmpty(paramString)) {
            // From API 26, ISO_LOCAL_TIME is used, which also accepts "HH:mm" and fractional
            // seconds. E.g. "00:01:30.5" gives 90, because toSecondOfDay drops the fraction. A
            // failure returns -1 without trying the older path.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    return LocalTime.parse(paramString, DateTimeFormatter.ISO_LOCAL_TIME).toSecondOfDay();
                } catch (DateTimeParseException dateTimeParseException) {
                    dateTimeParseException.printStackTrace();
                    return -1;
                }
            }
            try {
                // Older devices parse "HH:mm:ss" and rebuild the seconds from the calendar fields,
                // e.g. "01:02:03" gives 3600 + 120 + 3 = 3723; a ParseException falls through to
                // -1.
                Date date = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).parse(paramString);
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    return 3600 * calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
                }
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
        }
        return -1;
    }

    public static String toMacro(MacroKey paramMacroKey) {
        // E.g. ERRORCODE becomes "[ERRORCODE]", the exact token that removeUnknownMacros keeps.
        return Strings.newBuilder("[").append(paramMacroKey.toString()).append("]").toString();
    }

    public static String replaceMacro(MacroKey paramMacroKey, String paramString1, String paramString2) {
        // With an empty template or an empty value, the template is returned as it is, unknown
        // macros included. Otherwise the macro is substituted and any remaining unknown bracketed
        // tokens are stripped.
        if (!TextUtils.isEmpty(paramString1) && !TextUtils.isEmpty(paramString2)) {
            paramString1 = removeUnknownMacros(paramString1.replace(toMacro(paramMacroKey), paramString2));
        }
        return paramString1;
    }


    public static AdType parseAdType(String paramString) throws JSONException {
        try {
            // valueOf is case-sensitive, so "vast" fails. An unknown name and a name missing from
            // AD_TYPES both become a JSONException with the same message.
            AdType adType = AdType.valueOf(paramString);
            if (AD_TYPES.contains(adType)) {
                return adType;
            }
            throw new JSONException(Strings.concat("Unknown adType ", paramString, "."));
        } catch (IllegalArgumentException iLLEGALARGUMENTEXCEPTION) {
            throw new JSONException(Strings.concat("Unknown adType ", paramString, "."));
        }
    }

    public enum MacroKey {
        TIMESPENTVIEWING, ERRORCODE
    }

    public final XmlNode getInlineAd(VastResponse response) {
        ArrayList<XmlNode> ad = (ArrayList) AdUtils.findNodes("VAST/Ad", response.document);
        // Requires exactly one Ad and returns its InLine only when there is exactly one. Several
        // InLine nodes report WRAPPER_LIMIT_REACHED and then fall through to the general report,
        // which is then only logged. Zero or several Ads, or no InLine, report
        // NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS.
        if (ad.size() == 1) {
            ArrayList<XmlNode> innerLine = (ArrayList) AdUtils.findNodes("InLine", ad.get(0).element);
            if (!innerLine.isEmpty()) {
                if (innerLine.size() == 1) {
                    return innerLine.get(0);
                }
                errorHolder.reportError(VastError.WRAPPER_LIMIT_REACHED);
            }
        }
        errorHolder.reportError(VastError.NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS);
        return null;
    }

    public final List<XmlNode> getCreatives(VastResponse response) {
        XmlNode inlineAd = getInlineAd(response);
        if (inlineAd != null) {
            // Returns an empty list instead of null, so callers can iterate without a null check;
            // an empty result also reports an error.
            ArrayList<XmlNode> nodes = (ArrayList) AdUtils.findNodes("Creatives/Creative", inlineAd.element);
            if (!nodes.isEmpty()) {
                return nodes;
            }
        }
        errorHolder.reportError(VastError.NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS);
        return new ArrayList<>();
    }

    public final XmlNode getCompanion(VastResponse response) {
        // Stops at the first Creative that has CompanionAds. If its first CompanionAds holds no
        // Companion, GENERAL_COMPANIONADS_ERROR is reported and later Creatives are not searched.
        Iterator iterator = getCreatives(response).iterator();

        while (iterator.hasNext()) {
            XmlNode xmlNode = (XmlNode) iterator.next();
            ArrayList<XmlNode> companionAds = (ArrayList) AdUtils.findNodes("CompanionAds", xmlNode.element);
            if (!companionAds.isEmpty()) {
                ArrayList<XmlNode> companion = (ArrayList) AdUtils.findNodes("Companion", companionAds.get(0).element);
                if (companion.isEmpty()) {
                    errorHolder.reportError(VastError.GENERAL_COMPANIONADS_ERROR);
                    break;
                }

                return companion.get(0);
            }
        }

        return null;
    }


    public final XmlNode getLinear(VastResponse response) {
        Iterator iterator = getCreatives(response).iterator();

        while (iterator.hasNext()) {
            XmlNode xmlNode = (XmlNode) iterator.next();
            // Only a Creative whose sequence attribute is exactly "1" is considered, and the first
            // such Creative decides the result.
            if ("1".equals(xmlNode.getAttribute("sequence"))) {
                ArrayList<XmlNode> linear = (ArrayList) AdUtils.findNodes("Linear", xmlNode.element);
                if (!linear.isEmpty()) {
                    return linear.get(0);
                } else {
                    errorHolder.reportError(VastError.GENERAL_LINEAR_ERROR);
                    break;
                }
            }
        }

        // Reached both when no sequence-1 Creative exists and after the GENERAL_LINEAR_ERROR
        // break; in the latter case this report is only logged.
        errorHolder.reportError(VastError.GENERAL_WRAPPER_ERROR);
        return null;
    }
}
