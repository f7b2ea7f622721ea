package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;

/**
 * The annotation strings differ from the field names. Renaming a field leaves its string
 * unchanged.
 */
public class ComponentSpecs {

    @f.f.e.d0.b("urlRotator")
    public ClassSpec<UrlRotator> urlRotatorSpec;

    @f.f.e.d0.b("keyValueStorage")
    public ClassSpec<KeyValueStorage> keyValueStorageSpec;

    @f.f.e.d0.b("logger")
    public ClassSpec<LoggerDelegate> loggerSpec;

    @f.f.e.d0.b("okHttpConfigurer")
    public ClassSpec<OkHttpConfigurer> okHttpConfigurerSpec;

}
