/*
 * Reads a whole InputStream as text, line by line, using the platform default charset.
 */
package app.search;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamReader {
	public static final String TAG = "b";

	public final String readStream(InputStream inputStream) {
		BufferedReader reader =
				new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder stringBuilder = new StringBuilder();
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
				// Every line, the last included, ends with '\n' whatever its original ending was:
				// "a\r\nb" reads as "a\nb\n".
				stringBuilder.append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stringBuilder.toString();
	}
}
