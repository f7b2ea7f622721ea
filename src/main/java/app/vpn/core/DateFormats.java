/*
 * A one-element, unmodifiable list of date formats. Its single pattern reads seconds and a numeric
 * zone offset such as +0000.
 */
package app.vpn.core;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DateFormats {
    public static final List<SimpleDateFormat> formats = Collections.singletonList(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH));

    private DateFormats() {
    }
}
