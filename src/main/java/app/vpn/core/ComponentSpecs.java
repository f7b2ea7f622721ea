/*
 * Gson-mapped holder of class specifications, one for each pluggable component. Each field is
 * filled from the JSON key named in its SerializedName annotation, and a key missing from the JSON
 * leaves its field null.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.annotations.SerializedName;

public class ComponentSpecs {

    @SerializedName("urlRotator")
    public ClassSpec<UrlRotator> urlRotatorSpec;

    @SerializedName("keyValueStorage")
    public ClassSpec<KeyValueStorage> keyValueStorageSpec;

    @SerializedName("logger")
    public ClassSpec<LoggerDelegate> loggerSpec;

    @SerializedName("okHttpConfigurer")
    public ClassSpec<OkHttpConfigurer> okHttpConfigurerSpec;

    @SerializedName("probe")
    public ClassSpec<ProbeService> probeSpec;

    @SerializedName("sessionSource")
    public ClassSpec<SessionSource> sessionSourceSpec;

}
