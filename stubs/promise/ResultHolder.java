// Stand-in for the nend SDK's combined result (renamed package promise): every slot, and the first.
package promise;

public class ResultHolder {
    public Object[] values;
    public Object value;
}
