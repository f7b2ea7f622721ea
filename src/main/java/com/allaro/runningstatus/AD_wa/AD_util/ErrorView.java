/*
 * Builds the error view in code as a vertical, centred column of an alert icon, a title, a
 * subtitle and a "Retry" text. The setters change only the image's visibility and the two texts.
 * actionListener is a public field that is assigned from outside.
 */
package com.allaro.runningstatus.AD_wa.AD_util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.video.util.ErrorViewClickListener;

/**
 * The empty or error state of a list: an image, a title, a subtitle and a retry action that calls
 * actionListener.
 */
public class ErrorView extends LinearLayout {

    public interface ActionListener {
        void onAction();
    }

    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView retryView;
    public ActionListener actionListener;

    public ErrorView(Context context) {
        // Passes null attributes, so both constructors build the same four children.
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setImageResource(android.R.drawable.ic_dialog_alert);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        retryView = new TextView(context);
        retryView.setText("Retry");
        // Clicks on the retry text go to an ErrorViewClickListener that is given this view.
        retryView.setOnClickListener(new ErrorViewClickListener(this));
        addView(imageView);
        addView(titleView);
        addView(subtitleView);
        addView(retryView);
    }

    public void setImageVisibility(int visibility) {
        // Takes a View visibility constant; GONE also frees the space the image took.
        imageView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }
}
