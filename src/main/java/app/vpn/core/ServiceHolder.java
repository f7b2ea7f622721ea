/*
 * Component that only keeps a reference to a ServiceOwner in a final field.
 */
package app.vpn.core;

import lib.common.api.Component;

public class ServiceHolder implements Component {
    public final ServiceOwner holder;

    public ServiceHolder(ServiceOwner holder) {
        this.holder = holder;
    }

}
