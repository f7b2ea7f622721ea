/*
 * Abstract check that subclasses implement to accept or reject a list of CIDR strings together
 * with a list of routes.
 */
package app.vpn.core;

import java.util.List;

public abstract class ValidationFilter {

    public abstract boolean validate(List<String> cidrs, List<Route> routes);

}
