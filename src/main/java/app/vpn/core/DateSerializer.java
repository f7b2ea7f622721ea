package app.vpn.core;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class DateSerializer implements f.f.e.w_2 {
    public static final DateSerializer INSTANCE = new DateSerializer();

    @Override
    public final f.f.e.p_2 a(Object src, Type type, f.f.e.v_2 context) {
        Date date = (Date) src;
        List<SimpleDateFormat> formats = DateFormats.formats;
        // Dates are written as epoch milliseconds: one second after the epoch becomes 1000.
        return new f.f.e.u_2(Long.valueOf(date.getTime()));
    }
}
