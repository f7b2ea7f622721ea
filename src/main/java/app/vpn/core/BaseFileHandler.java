/*
 * Abstract base whose final resolveFile always returns null, so subclasses only supply handleCode.
 */
package app.vpn.core;

import java.io.File;

public abstract class BaseFileHandler implements FileResolver {
    @Override
    public final File resolveFile(File file) {
        return null;
    }

    public abstract void handleCode(int i);
}
