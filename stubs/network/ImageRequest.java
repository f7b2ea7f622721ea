// Stand-in for the nend SDK's image request (renamed package network): downloads and decodes a bitmap.
package network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.api2.ApiResponse;
import executor.NendAdExecutor;

public class ImageRequest implements NendAdExecutor.ResponseParser<Bitmap> {

    public final String url;

    public ImageRequest(String url) {
        this.url = url;
    }

    @Override
    public String getRequestUrl() {
        return url;
    }

    @Override
    public Bitmap parseEntity(byte[] entity) {
        return entity == null ? null : BitmapFactory.decodeByteArray(entity, 0, entity.length);
    }

    @Override
    public Bitmap parseResponse(ApiResponse response) {
        return response.getCode() == 200 ? parseEntity(response.getBody()) : null;
    }
}
