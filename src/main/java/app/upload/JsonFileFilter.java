/*
 * Accepts only names ending in ".json", with case counting. The directory is ignored.
 */
package app.upload;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter {
  @Override public boolean accept(File dir, String name) {
    return name.endsWith(".json");
  }
}
