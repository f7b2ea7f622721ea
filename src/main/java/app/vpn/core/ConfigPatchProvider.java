package app.vpn.core;

import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.SessionConfig;

/**
 * Источник патчей конфига.
 */
public interface ConfigPatchProvider {

    /**
     * Получить строковое значение патча.
     */
    String buildPatchValue(
            PartnerApiCredentials params,
            SessionConfig sessionConfig
    );

    /**
     * Применить патч к конфигу.
     */
    void applyPatch(
            JsonPatchHelper patch,
            PartnerApiCredentials params,
            SessionConfig sessionConfig
    );

}
