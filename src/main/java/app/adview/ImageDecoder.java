/*
 * Download request that keeps an image's raw bytes and reads only its pixel bounds, returning both
 * as an AdWebView.DecodedImage.
 */
package app.adview;

import android.graphics.BitmapFactory;

import executor.NendAdExecutor;

public class ImageDecoder implements NendAdExecutor.DownloadRequest {

    public final String requestUrl;

    public ImageDecoder(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    @Override
    public String getRequestUrl() {
        return this.requestUrl;
    }

    // Reads only the image bounds; the raw bytes are kept for later decoding.
    @Override
    public Object parseResponse(byte[] bArr) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no bitmap is allocated and the size lands in options. Both
        // dimensions are -1 if the bytes cannot be decoded.
        BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);

        return new AdWebView.DecodedImage(bArr, options.outWidth, options.outHeight);
    }
}
