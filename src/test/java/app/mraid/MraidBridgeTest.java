/*
 * Moves an MraidWebView between its layout slot, the screen's content root and a separate expanded
 * activity through its state holder, and checks that it comes back to the slot. showAd puts the
 * view into a 320 by 50 slot, marks it default and idles, so each test starts from that state.
 * Expand records the slot as originalParent, and resize leaves a placeholder in the slot. Close
 * uses that record to put the view back and calls the listener's close.
 */
package app.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.verizon.ads.webview.MRAIDExpandedActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MraidBridgeTest {

    private Activity activity;
    private FrameLayout slot;
    private MraidWebView view;
    /**
     * Counts calls of the listener's close.
     */
    private final AtomicInteger closes = new AtomicInteger();

    @Before
    public void showAd() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new FrameLayout(activity);
        activity.setContentView(slot);
        view = new MraidWebView(activity, false, new AdWebView.AdWebViewListener() {
            @Override
            public void close() {
                closes.incrementAndGet();
            }
        });
        slot.addView(view, new FrameLayout.LayoutParams(320, 50));
        // The view starts in the default state; expand and resize are checked from there.
        view.stateHolder.setState("default");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expandShowsTheAdInTheExpandedActivityAndCloseBringsItBack() {
        view.stateHolder.expand("{}");
        idle();
        // Expanding starts MRAIDExpandedActivity instead of changing the view in place, and
        // remembers the slot as originalParent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MRAIDExpandedActivity.class.getName(), intent.getComponent().getClassName());
        assertSame(slot, view.originalParent);

        // Building that activity from the intent is what moves the view into it.
        MRAIDExpandedActivity expanded = Robolectric.buildActivity(MRAIDExpandedActivity.class, intent).setup().get();
        assertSame(expanded.a_4, view.getParent());
        assertEquals("expanded", view.stateHolder.state);

        // Close finishes the expanded activity, puts the view back in the slot and clears
        // originalParent.
        view.stateHolder.close("{}");
        idle();
        assertTrue(expanded.isFinishing());
        assertSame(slot, view.getParent());
        assertNull(view.originalParent);
        assertEquals("default", view.stateHolder.state);
        assertEquals(1, closes.get());
    }

    @Test
    public void resizeMovesTheAdOverTheScreenAndCloseBringsItBack() {
        // Sizes and offsets are in density-independent pixels; at density 2, for example, the
        // width becomes 600 pixels and translationX becomes 20.
        view.stateHolder.resize("{\"width\": 300, \"height\": 250, \"offsetX\": 10, \"offsetY\": 20}");
        idle();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals("resized", view.stateHolder.state);
        // A resized view leaves the slot for the content root and leaves a placeholder behind in
        // the slot.
        assertSame(activity.findViewById(android.R.id.content), view.getParent());
        assertSame(slot, view.placeholder.getParent());
        assertEquals((int) (300 * density), view.getLayoutParams().width);
        assertEquals(10 * density, view.getTranslationX(), 0.5f);

        view.stateHolder.close("{}");
        idle();
        assertSame(slot, view.getParent());
        // One child after close means the placeholder was removed and the view took its place
        // again, back at its original 320 width.
        assertEquals(1, slot.getChildCount());
        assertEquals(320, view.getLayoutParams().width);
        assertEquals("default", view.stateHolder.state);
    }

    @Test
    public void expandWhileExpandedIsRefused() {
        // Forcing the expanded state first makes the following expand a refused request: no
        // activity starts and the view stays where it is.
        view.stateHolder.setState("expanded");
        ViewGroup parent = (ViewGroup) view.getParent();
        view.stateHolder.expand("{}");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertSame(parent, view.getParent());
    }
}
