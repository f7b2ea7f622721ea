/*
 * Forwards a click to an ErrorView's action listener.
 */
package app.video.util;

import android.view.View;

import com.allaro.runningstatus.AD_wa.AD_util.ErrorView;

public class ErrorViewClickListener implements View.OnClickListener {
    public final ErrorView errorView;
    public ErrorViewClickListener(ErrorView errorView) {
        this.errorView = errorView;
    }
    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after construction still fires. When none
        // is set, the click does nothing.
        ErrorView.ActionListener listener = errorView.actionListener;
        if(listener != null) {
            listener.onAction();
        }
    }
}
