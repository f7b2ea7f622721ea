/*
 * Supplies the config as the text of one fixed raw resource, read through the ResourceReader.
 * Every call returns that same resource whatever credentials are passed.
 */
package app.vpn.core;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import java.io.IOException;

import unified.vpn.sdk.PartnerApiCredentials;

public class EmbeddedHydraConfigProvider implements ConfigSource {
    public final ResourceReader resources;

    public EmbeddedHydraConfigProvider(ResourceReader reader) {
        this.resources = reader;
    }

    @Override
    public String load(PartnerApiCredentials partnerApiCredentials) throws IOException {
        return this.resources.read(R.raw.hydra2);
    }
}
