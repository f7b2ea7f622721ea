/*
 * Maps one File to another through resolveFile.
 */
package app.vpn.core;

import java.io.File;

public interface FileResolver {
    File resolveFile(File file);
}
