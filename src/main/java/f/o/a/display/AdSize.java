package f.o.a.display;

/**
 * The size of an inline ad, in dp.
 */
public class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
