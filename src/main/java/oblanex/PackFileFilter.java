/*
 * Directory filter that accepts a file only when PackFileNames recognises its name as a pack name.
 */
package oblanex;

import java.io.File;
import java.io.FilenameFilter;

public final class PackFileFilter implements FilenameFilter {

  public static final FilenameFilter INSTANCE = new PackFileFilter();

  @Override
  public boolean accept(File directory, String packName) {
    return PackFileNames.isPackName(packName);
  }
}
