/*
 * Writes org.json object and array trees to a Writer through android.util.JsonWriter, recursing
 * into nested objects and arrays. writeObject and writeArray each open a scope, write entries
 * chosen by their runtime type, then close the scope. writeName writes only a key, so the caller
 * must write a value right after it. close ends writing on both the JsonWriter and the Writer it
 * wraps.
 */
package app.bootstrap.json

import android.util.JsonWriter
import java.io.Closeable
import java.io.IOException
import java.io.Writer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonStreamWriter(out: Writer) : Closeable {

    private val writer: JsonWriter

    init {
        writer = JsonWriter(out)
    }

    @Throws(IOException::class)
    fun writeName(name: String) {
        writer.name(name)
    }

    @Throws(IOException::class, JSONException::class)
    fun writeObject(obj: JSONObject) {
        writer.beginObject()
        val it = obj.keys()
        while (it.hasNext()) {
            val name = it.next()
            val value = obj.get(name)
            writeName(name)
            // JSONObject.NULL is a sentinel object, not Kotlin null, so it is matched first. Long
            // and Double pick their exact overloads, and other numbers fall to Number. For
            // example, an Int 5 takes the Number branch.
            when (value) {
                JSONObject.NULL -> writer.nullValue()
                is JSONObject -> writeObject(value)
                is JSONArray -> writeArray(value)
                is Boolean -> writer.value(value)
                is Long -> writer.value(value)
                is Double -> writer.value(value)
                is Number -> writer.value(value)
                is String -> writer.value(value)
            }
        }
        writer.endObject()
    }

    @Throws(IOException::class, JSONException::class)
    fun writeArray(array: JSONArray) {
        writer.beginArray()
        var idx = 0
        while (idx < array.length()) {
            val element = array.get(idx)
            when (element) {
                JSONObject.NULL -> writer.nullValue()
                is JSONObject -> writeObject(element)
                is JSONArray -> writeArray(element)
                is Boolean -> writer.value(element)
                is Long -> writer.value(element)
                is Double -> writer.value(element)
                is Number -> writer.value(element)
                is String -> writer.value(element)
            }
            idx++
        }
        writer.endArray()
    }

    @Throws(IOException::class)
    override fun close() {
        writer.close()
    }

}
