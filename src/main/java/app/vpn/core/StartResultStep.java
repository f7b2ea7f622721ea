/*
 * A continuation that hands the incoming task to a ResultCallbackHandler built on the result
 * source's completion, then returns null as its own value.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class StartResultStep implements i_2 {
    public final RemoteVpnClient client;
    public final ResultTaskSource result;

    public StartResultStep(RemoteVpnClient client, ResultTaskSource result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public Object a(k_2 task) {
        new ResultCallbackHandler(result.completion).a(task);
        return null;
    }
}
