// Stand-in for the VPN SDK's repackaged copy of bolts-tasks (Continuation).
package f.c.a;

public interface i_2<T, R> {
    R a(k_2<T> task) throws Exception;
}
