package app.vpn.core;

import java.io.IOException;

/**
 * This class represents error happens while some io operations. it's makes possible to logically separate exceptions.
 *
 */

public class VpnIoException extends IOException {
}
