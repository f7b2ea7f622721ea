/*
 * Toast whose look comes from the custom_toast layout. showMessage inflates that layout, writes
 * the text into its toast_txtMessage view and installs the layout as the toast's view, so it has
 * to run before show().
 */
package app.video.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class CustomToast extends Toast {

    public Context context;
    public CustomToast(Context context) {
        super(context);

        this.context = context;
    }

    public void showMessage(String message) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = null;
        if (inflater != null)
            layout = inflater.inflate(R.layout.custom_toast, null);

        TextView text = (TextView) layout.findViewById(R.id.toast_txtMessage);
        text.setText(message);
        super.setView(layout);
    }

    @Override
    public void setView(View view) {
        // The override only forwards to Toast.setView.
        super.setView(view);
    }
}
