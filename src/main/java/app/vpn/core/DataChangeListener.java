/*
 * Callback that receives a data context when it changes.
 */
package app.vpn.core;

public interface DataChangeListener {
    void onChanged(DataContext dataContext);
}
