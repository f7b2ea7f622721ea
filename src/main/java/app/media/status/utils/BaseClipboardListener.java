package app.media.status.utils;

import android.content.ClipboardManager;

/**
 * Base of the listeners that watch the clipboard for copied links.
 */
public abstract class BaseClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
}
