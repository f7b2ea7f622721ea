package app.vpn.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Creates a {@link ConfigPatchProvider} for a context.
 */
public interface ProviderFactory {

    /**
     * Must never return null for the given context.
     */
    @NonNull
    ConfigPatchProvider create(
            @NonNull Context context
    );
}
