/*
 * Receives the result of an executor request and opens an opt-out page built from it with
 * AdUtils.openUrl.
 */
package app.nend.ui.mraid;

import ads.mediation.AdUtils;

import model.VideoAdResponse;

import net.nend.android.internal.ui.activities.mraid.MraidActivity;

import executor.NendAdExecutor;

public class MraidPrivacyCallback implements NendAdExecutor.ResultCallback {

    public final MraidActivity mraidActivity;

    public MraidPrivacyCallback(MraidActivity mraidActivity) {
        this.mraidActivity = mraidActivity;
    }

    @Override
    public void onResult(Object result, Exception error) {
        // The result is cast to String and used as the gaid value; a null result becomes the text
        // null in the query.
        String gaid = (String) result;
        MraidActivity activity = this.mraidActivity;
        String url = "https://nend.net/privacy/explainoptout";
        VideoAdResponse vo = activity.s;
        // When activity.s is set, its optOutUrl replaces the default address; otherwise the
        // default is kept.
        if(vo != null){
            url = vo.optOutUrl;
        }
        // Values are appended as they are, giving for example base?uid=U&spot=Q&gaid=G.
        url = url+"?uid="+AdUtils.getUid(activity.getApplicationContext())+"&spot="+activity.q+"&gaid="+gaid;
        AdUtils.openUrl(activity.getApplicationContext(), url);
    }
}
