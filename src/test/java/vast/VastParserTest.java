/*
 * Checks VastParser on VAST XML strings built from fixed fragments. vast wraps the given ads in a
 * VAST root of the given version, and inLine builds one InLine ad with a linear creative and a
 * companion creative. The first test reads every field the parser fills from a valid 3.0 document.
 * The second test checks the error code the parser records for each broken document.
 */
package vast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VastParserTest {

    /**
     * The skipOffset of 00:00:05 is expected to parse to skipOffset 5, and the progress offset of
     * 00:00:10 to trackingOffset 10. The media file URL sits in CDATA.
     */
    private static final String LINEAR = "<Linear skipOffset=\"00:00:05\">"
            + "<TrackingEvents><Tracking event=\"pause\">https://t.example/pause</Tracking>"
            + "<Tracking event=\"progress\" offset=\"00:00:10\">https://t.example/progress</Tracking>"
            + "<Tracking event=\"complete\">https://t.example/complete</Tracking></TrackingEvents>"
            + "<VideoClicks><ClickThrough>https://c.example/</ClickThrough>"
            + "<ClickTracking>https://t.example/click</ClickTracking></VideoClicks>"
            + "<MediaFiles><MediaFile><![CDATA[https://m.example/video.mp4]]></MediaFile></MediaFiles>"
            + "<Icons><Icon><IconClicks><IconClickThrough>https://i.example/</IconClickThrough></IconClicks></Icon></Icons>"
            + "</Linear>";
    private static final String COMPANION = "<CompanionAds><Companion>"
            + "<IFrameResource>https://e.example/card.html</IFrameResource>"
            + "<CompanionClickThrough>https://e.example/click</CompanionClickThrough>"
            + "<TrackingEvents><Tracking event=\"creativeView\">https://t.example/card</Tracking></TrackingEvents>"
            + "</Companion></CompanionAds>";

    private static String vast(String version, String ads) {
        return "<?xml version=\"1.0\"?><VAST version=\"" + version + "\">" + ads + "</VAST>";
    }

    private static String inLine() {
        // The Error URL keeps the [ERRORCODE] macro, which replaceMacro fills in below.
        return "<InLine><AdTitle>Title</AdTitle><Impression>https://t.example/imp</Impression>"
                + "<Error>https://t.example/error?e=[ERRORCODE]</Error><Creatives>"
                + "<Creative sequence=\"1\">" + LINEAR + "</Creative><Creative>" + COMPANION + "</Creative>"
                + "</Creatives></InLine>";
    }

    @Test
    public void inlineAdGivesItsMediaFileTrackingUrlsAndCompanion() {
        VastParser parser = new VastParser(vast("3.0", "<Ad>" + inLine() + "</Ad>"));

        assertEquals(VastError.NONE, parser.errorHolder.errorCode);
        assertEquals("https://m.example/video.mp4", parser.mediaFileUrl);
        assertEquals("https://t.example/pause", parser.pauseTrackingUrl);
        assertEquals("https://t.example/complete", parser.completeTrackingUrl);
        assertEquals("https://t.example/progress", parser.progressTrackingUrl);
        assertEquals(10, parser.trackingOffset);
        assertEquals(5, parser.skipOffset);
        assertEquals("https://t.example/click", parser.clickTrackingUrl);
        assertEquals("https://t.example/imp", parser.impressionUrl);
        assertEquals("https://e.example/card.html", parser.iframeResource);
        assertEquals("https://e.example/click", parser.companionClickThrough);
        assertEquals("https://t.example/card", parser.trackingEventUrl);
        assertEquals("https://t.example/error?e=402",
                VastParser.replaceMacro(VastParser.MacroKey.ERRORCODE, parser.errorUrl, "402"));
    }

    @Test
    public void documentBreakingTheRulesReportsItsErrorCode() {
        // The test expects these codes: an empty VAST gives 303, two InLine elements in one Ad
        // give 302, version 2.0 gives 102, and an unclosed document gives 100.
        assertEquals(303, new VastParser(vast("3.0", "")).errorHolder.errorCode.code);
        assertEquals(302, new VastParser(vast("3.0", "<Ad>" + inLine() + inLine() + "</Ad>")).errorHolder.errorCode.code);
        assertEquals(102, new VastParser(vast("2.0", "<Ad>" + inLine() + "</Ad>")).errorHolder.errorCode.code);
        assertEquals(100, new VastParser("<VAST version=\"3.0\"><Ad>").errorHolder.errorCode.code);
    }
}
