// Stand-in for the host platform's LocaleUtil: only the members this code base calls.
package gw.api.util;

import gw.i18n.ILocale;
import gw.pl.util.GWRunnable;
import typekey.Country;
import typekey.LanguageType;

public class LocaleUtil {
  public static Iterable<LanguageType> getAllLanguages() {
    return null;
  }

  public static LanguageType getCurrentLanguageType() {
    return null;
  }

  public static Object getCurrentLocaleType() {
    return null;
  }

  public static LanguageType getCurrentUserLanguage() {
    return null;
  }

  public static com.elnovio.commons.metadata.i18n.config.GWLanguage getDefaultLanguage() {
    return com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory().getDefaultLanguage();
  }

  public static LanguageType getDefaultLanguageType() {
    return null;
  }

  public static com.elnovio.commons.metadata.i18n.config.GWLocale getDefaultLocale() {
    return com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory().getDefaultLocale();
  }

  public static Country getUserDefaultCountry() {
    return null;
  }

  /** The stand-in has a single language, so the block runs as it is, with whatever it throws. */
  public static void runAsCurrentLanguage(ILocale iLocale, Object o) {
    if (o instanceof GWRunnable) {
      try {
        ((GWRunnable) o).run();
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } else if (o instanceof Runnable) {
      ((Runnable) o).run();
    }
  }

  /** As runAsCurrentLanguage: the stand-in has a single locale and language. */
  public static void runAsCurrentLocaleAndLanguage(ILocale iLocale1, ILocale iLocale2, GWRunnable gwRunnable) {
    runAsCurrentLanguage(iLocale2, gwRunnable);
  }

  public static ILocale toLanguage(Object o) {
    return null;
  }

  public static LanguageType toLanguageType(Object o) {
    return null;
  }

  public static ILocale toLocale(Object o) {
    return null;
  }
}
