// Stand-in for the image slider library's indicator animation type (com.smarteist.autoimageslider;
// the library is not served).
package f.m.a.a.d.d;

public enum e_2 {
    DROP, WORM
}
