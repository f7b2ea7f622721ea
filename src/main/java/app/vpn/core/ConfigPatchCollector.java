/*
 * Collects ClassSpec entries stored as JSON under the sdk:config:extra:config-patcher keys of the
 * source's storage, and returns them as a list when called.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConfigPatchCollector implements Callable {
    public final ConfigPatchSource configHolder;

    public ConfigPatchCollector(ConfigPatchSource source) {
        this.configHolder = source;
    }

    @Override
    public final Object call() {
        ConfigPatchSource source = this.configHolder;
        Objects.requireNonNull(source);
        ArrayList connectSpec = new ArrayList();
        // Each key is read as a string with an empty default and parsed; entries whose parse
        // yields null are skipped, so the list may be empty.
        for (String str : source.storage.getKeys("sdk:config:extra:config-patcher")) {
            ClassSpec clzSpec = source.parser.fromJson(source.storage.getString(str, ""), ClassSpec.class);
            if (clzSpec != null) {
                connectSpec.add(clzSpec);
            }
        }
        return connectSpec;
    }
}
