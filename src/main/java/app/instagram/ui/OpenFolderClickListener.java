/*
 * Opens the system folder-tree picker with the status folder as its starting hint and returns the
 * chosen tree to StatusImagesFragment under request code 1201.
 */
package app.instagram.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import app.media.StatusFiles;

public class OpenFolderClickListener implements View.OnClickListener {
    public final StatusImagesFragment fragment;

    public OpenFolderClickListener(StatusImagesFragment status_fragObj) {
        this.fragment = status_fragObj;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        File statusDir = StatusFiles.scopedStatusDir;
        // Fall back to the legacy status folder when the scoped one is missing
        intent.putExtra("android.intent.extra.ORIGINATING_URI", Uri.fromFile(!statusDir.exists() ? StatusFiles.legacyStatusDir : statusDir));
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which requests read access to the picked tree.
        intent.addFlags(1);
        this.fragment.startActivityForResult(intent, 1201);
    }
}
