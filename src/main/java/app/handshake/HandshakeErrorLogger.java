package app.handshake;

import app.ads.mediation.BootstrapResult;
import app.ads.mediation.ConfigurationProvider;
import common.text.format.util.Strings;

/**
 * A helper class for handshake failure events.
 */
public final class HandshakeErrorLogger implements ConfigurationProvider.UpdateListener {

	/**
	 * Singleton instance
	 */
	public static final HandshakeErrorLogger instance = new HandshakeErrorLogger();

	/**
	 * Callback method used to inform via logging about the failure of a configuration update
	 * @param configurationProvider  The configuration provider that notified the call back
	 * @param errorInfo The error information
	 */
	@Override
	public void onFailure(ConfigurationProvider configurationProvider, BootstrapResult errorInfo) {
		// The client reports success through this same callback with null error info, so only a
		// non-null result is logged.
		if (errorInfo != null) {
			Logs.logger.log(Strings.builder("An error occurred updating handshake: ").append(errorInfo.message).toString());
		}
	}
}
