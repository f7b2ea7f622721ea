// Stand-in for the image slider library's indicator data (com.smarteist.autoimageslider
// IndicatorView's Indicator; the library is not served), under the short names the code uses:
// q the count, c the radius, d the padding, i the stroke, e and f_4 the left and top padding,
// a() the animation type, b() the orientation.
package f.m.a.a.e.c;

import f.m.a.a.d.d.e_2;

public class a {
    public int q;
    public int c;
    public int d;
    public int i;
    public int e;
    public int f_4;
    public e_2 animationType;
    public b orientation = b.HORIZONTAL;

    public e_2 a() {
        return animationType;
    }

    public b b() {
        return orientation;
    }
}
