package f.o.a.display;

/**
 * Runnable that shows the given ad view
 */

public class PostShowAdTask implements Runnable {

    public final AdView container;

    public PostShowAdTask(AdView adView) {
        container = adView;
    }

    @Override
    public void run() {
        // Holds only the container; all of the show logic is in AdView.show().
        container.show();
    }
}
