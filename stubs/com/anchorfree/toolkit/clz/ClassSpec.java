// Stand-in for the VPN SDK toolkit's description of a class to make (its name, kept as JSON).
package com.anchorfree.toolkit.clz;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Keeps one class name, which equality follows; a Parcel holding null reads back as no spec.
 */
public class ClassSpec<T> {
    @SerializedName("type")
    private final String type;

    public ClassSpec(String type) {
        this.type = type;
    }

    public static <T> ClassSpec<T> c(Class<? extends T> type) {
        return new ClassSpec<>(type.getName());
    }

    public String getClassName() {
        return type;
    }

    public static <T> ClassSpec<T> read(Parcel in) {
        String type = in.readString();
        return type == null ? null : new ClassSpec<>(type);
    }

    public static void write(Parcel out, ClassSpec<?> spec) {
        out.writeString(spec == null ? null : spec.type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassSpec && Objects.equals(type, ((ClassSpec<?>) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }
}
