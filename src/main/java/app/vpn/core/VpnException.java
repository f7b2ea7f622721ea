/*
 * Gives the SDK one checked error type and turns any Throwable into it. cast keeps a VpnException
 * as it is, makes a PartnerApiException with the error code from a ResponseException, and wraps
 * anything else. unWrap peels executor, task and reflection wrappers before casting, and the
 * tracking helpers merge a Bundle of params into the result.
 */
package app.vpn.core;

import android.os.Bundle;

import bolts.AggregateException;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;

import unified.vpn.sdk.PartnerApiException;

/**
 * The SDK's error: every failure that reaches a callback is cast to it.
 */
public class VpnException extends Exception {
    /**
     * Each instance has its own Bundle; since cast returns an existing VpnException unchanged,
     * params added across several calls accumulate in it.
     */
    public final Bundle trackingParams = new Bundle();

    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }

    public static VpnException cast(Throwable error) {
        if (error instanceof VpnException) {
            return (VpnException) error;
        }
        if (error instanceof ResponseException) {
            ResponseException response = (ResponseException) error;
            return new PartnerApiException(response.errorCode, response.getMessage(), response);
        }
        // The message is String.valueOf(error), its toString, or "null" with a null cause when
        // error is null.
        return new VpnException(String.valueOf(error), error);
    }

    /**
     * Takes the cause out of the wrappers that executors and tasks put around it.
     */
    public static VpnException unWrap(Throwable error) {
        // Stops at the first non-wrapper or at a wrapper with no cause, which is then cast itself;
        // e.g. an ExecutionException around an AggregateException around an IOException gives a
        // VpnException wrapping the IOException.
        while ((error instanceof ExecutionException || error instanceof AggregateException || error instanceof InvocationTargetException)
                && error.getCause() != null) {
            error = error.getCause();
        }
        return cast(error);
    }

    public static VpnException withMessage(String message) {
        return new VpnException(message);
    }

    public static VpnException vpnConnectCanceled() {
        return new VpnException("Vpn connect canceled");
    }

    public static VpnException handleTrackingException(Exception error, Bundle extras) {
        return addTrackingParamsToException(error, extras);
    }

    public static VpnException addTrackingParamsToException(Exception error, Bundle params) {
        VpnException result = cast(error);
        // Null params leave the Bundle unchanged; keys already present are overwritten by putAll.
        if (params != null) {
            result.trackingParams.putAll(params);
        }
        return result;
    }

    /**
     * Uses the runtime class, so a PartnerApiException reports its own simple name.
     */
    public String toTrackerName() {
        return getClass().getSimpleName();
    }
}
