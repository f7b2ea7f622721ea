/*
 * Copies an okhttp3 response body into a new temporary file and returns that File. If task.n() is
 * true, the value of j() is rethrown. Otherwise the body stream is read in 10 KB chunks and each
 * chunk is written to the file. The file stream, the input stream and the body are closed by
 * finally blocks on both normal and exceptional exit.
 */
package app.vpn.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

public final class RemoteFileDownloader implements f.c.a.i_2 {
	public final RemoteFileFetcher source;

	@Override
	public final Object a(f.c.a.k_2 task) throws Exception {
		Objects.requireNonNull(source);
        if (task.n()) {
            throw task.j();
        }
        okhttp3.Response result = (okhttp3.Response) task.k();
        Objects.requireNonNull(result, (String) null);
        InputStream inputStream = result.body().byteStream();
        try {
            // The temp file gets the prefix remote and the suffix file in the default temp
            // directory. Nothing here deletes it, so the caller owns it.
            File file = File.createTempFile("remote", "file");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                StringBuilder out = new StringBuilder();
                byte[] buffer = new byte[10 * 1024];
                int read;
                // read returns -1 at end of stream; the > 0 test also ends the loop on a zero-byte
                // read.
                while ((read = inputStream.read(buffer)) > 0) {
                    out.append(new String(buffer, 0, read, Charset.defaultCharset()));
                    fos.write(buffer, 0, read);
                }
            } finally {
                fos.close();
            }
            return file;
        } finally {
            inputStream.close();
            result.body().close();
        }
	}

	public RemoteFileDownloader(RemoteFileFetcher source) {
        this.source = source;
    }
}
