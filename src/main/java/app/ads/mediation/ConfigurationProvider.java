package app.ads.mediation;

/**
 * An interface implemented by configuration providers for a particular plugin.
 */

public interface ConfigurationProvider {

    String getClassName();

    void requestHandshake(UpdateListener listener);

    /**
     * Listeners get the failing provider back, so one listener can serve several providers.
     */
    interface UpdateListener {

        /**
         * Notify that the provider failed to update its configuration.
         *
         * @param provider the provider that failed to update its configuration.
         * @param reason   a BootstrapResult indicating why it failed.
         */
        void onFailure(ConfigurationProvider provider, BootstrapResult reason);
    }

}
