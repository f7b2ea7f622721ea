/*
 * Attaches tracking parameters to an exception. It copies the params into a new bundle and adds
 * the exception and the original params to it. It then sends that bundle through the content
 * resolver's reporting_params call and hands the returned bundle to
 * VpnException.addTrackingParamsToException.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

import unified.vpn.sdk.CredentialsContentProvider;

public final class ReportingParamsCallable implements Callable {
    public final ReportingParamsSource context;
    public final Bundle params;
    public final Exception exception;

    @Override
    public final Object call() {
        ReportingParamsSource context = this.context;
        Bundle params = this.params;
        Exception exception = this.exception;
        Objects.requireNonNull(context);
        // Working on a copy keeps the caller's bundle free of the two entries added below.
        Bundle reportingParams = new Bundle(params);
        reportingParams.putSerializable("exception", exception);
        reportingParams.putParcelable("start_params", params);
        return VpnException.addTrackingParamsToException(exception,
                context.context.getContentResolver().call(CredentialsContentProvider.a(context.context), "reporting_params", null, reportingParams));
    }

    public ReportingParamsCallable(ReportingParamsSource context, Bundle params, Exception exception) {
        this.context = context;
        this.params = params;
        this.exception = exception;
    }
}
