/*
 * Gson serializer that writes a java.util.Date as a JSON number of epoch milliseconds, through the
 * shared INSTANCE.
 */
package app.vpn.core;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class DateSerializer implements JsonSerializer {
    public static final DateSerializer INSTANCE = new DateSerializer();

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        // src must be a Date; anything else throws ClassCastException.
        Date date = (Date) src;
        List<SimpleDateFormat> formats = DateFormats.formats;
        // For example, a Date 1500 ms after the epoch becomes the JSON number 1500.
        return new JsonPrimitive(Long.valueOf(date.getTime()));
    }
}
