/*
 * Records the first VAST error reported during parsing and logs its code. Later reports leave it
 * unchanged and only log a warning, so NONE means nothing was reported.
 */
package vast;

import ads.mediation.AdUtils;

import common.text.format.util.Strings;

public class VastErrorHolder {

    public VastError errorCode;

    public VastErrorHolder(){
        errorCode = VastError.NONE;
    }

    public void reportError(VastError error){
        if (errorCode == VastError.NONE){
            errorCode = error;
            AdUtils.logInfo(Strings.newBuilder("VAST Error Code: ").append(error.code).toString());
        } else {
            AdUtils.logWarning("Already set VAST Error Code.");
        }
    }

}
