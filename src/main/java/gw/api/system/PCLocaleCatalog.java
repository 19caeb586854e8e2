package gw.api.system;

import com.elnovio.commons.config.LocaleCatalog;

import java.io.File;
import java.util.Map;

/**
 * Static pass-through to LocaleCatalog, so locale file lookup and naming rules live there.
 */
public class PCLocaleCatalog {
  /**
   * Takes a directory of locale properties files and returns
   * LocaleCatalog file name/locale objects to reference them
   * with the LocaleCatalog cataloging API. Includes the root properties file as the root Locale.
   */
  public static Map<String /* locale code */, File /* locale properties file */> getFilesByLocale(File bundleBaseDir, String filePrefix) {
    return LocaleCatalog.getFilesByLocale(bundleBaseDir, filePrefix);
  }
  /**
   * Given a prefix and locale, create a devolution-safe file name
   * note that the file Locale's language codes are non-standard
   * since they distinguish both normal ISO country codes and
   * 'Content variant' codes as separate entities.
   */
  public static String localizedFileName(String filePrefix, String localeCode) {
    // Pure delegation; the prefix and locale code are combined entirely by LocaleCatalog.
    return LocaleCatalog.localizedFileName(filePrefix, localeCode);
  }
}
