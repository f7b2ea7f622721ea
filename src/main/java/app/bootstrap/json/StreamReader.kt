package app.bootstrap.json

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes whole UTF-8 texts over streams.
 */
object StreamReader {

    /** The stream's whole text, or null for no stream; the stream is closed. */
    @JvmStatic
    @Throws(IOException::class)
    fun readString(input: InputStream?): String? {
        if (input == null) return null
        input.use {
            val output = ByteArrayOutputStream()
            it.copyTo(output)
            return output.toString(Charsets.UTF_8.name())
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun write(output: OutputStream, text: String) {
        output.write(text.toByteArray(Charsets.UTF_8))
        output.flush()
    }

    /** Closes the stream, if any, and ignores a failure to close. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // nothing more can be done with it
        }
    }

    /** Takes an answer's body and keeps it as text. */
    open class Listener {
        var content: String? = null

        open fun onStream(input: InputStream?) {
            content = try {
                readString(input)
            } catch (e: IOException) {
                null
            }
        }
    }
}
