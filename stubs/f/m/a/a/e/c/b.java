// Stand-in for the image slider library's indicator orientation (com.smarteist.autoimageslider;
// the library is not served).
package f.m.a.a.e.c;

public enum b {
    HORIZONTAL, VERTICAL
}
