// Stand-in for the VPN SDK's repackaged copy of bolts-tasks (Capture): a value set in one continuation and read in another.
package f.c.a;

public class h_2<T> {
    public T a;
}
