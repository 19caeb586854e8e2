// Stand-in for the host platform's LocaleUtil: only the members this code base calls.
package gw.api.util;

import gw.i18n.ILocale;
import gw.pl.util.GWRunnable;
import typekey.Country;
import typekey.LanguageType;
import typekey.LocaleType;

public class LocaleUtil {
  public static Iterable<LanguageType> getAllLanguages() {
    return LanguageType.getTypeKeys(false);
  }

  /** The stand-in has one language and one locale, the defaults, so they are always the current ones. */
  public static LanguageType getCurrentLanguageType() {
    return getDefaultLanguageType();
  }

  public static Object getCurrentLocaleType() {
    return LocaleType.get(getDefaultLocale().getCode());
  }

  public static LanguageType getCurrentUserLanguage() {
    return getDefaultLanguageType();
  }

  public static com.elnovio.commons.metadata.i18n.config.GWLanguage getDefaultLanguage() {
    return com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory().getDefaultLanguage();
  }

  public static LanguageType getDefaultLanguageType() {
    return LanguageType.get(getDefaultLanguage().getCode());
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

  /** The language of a LanguageType (or its code). */
  public static ILocale toLanguage(Object o) {
    return o == null ? null : com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory().getLanguageByTypecode(o instanceof gw.entity.TypeKey ? ((gw.entity.TypeKey) o).getCode() : o);
  }

  /** The LanguageType of a language (or its code). */
  public static LanguageType toLanguageType(Object o) {
    return o == null ? null : LanguageType.get(o instanceof com.elnovio.commons.metadata.i18n.config.GWLanguage ? ((com.elnovio.commons.metadata.i18n.config.GWLanguage) o).getCode() : o.toString());
  }

  /** The locale of a LocaleType (or its code). */
  public static ILocale toLocale(Object o) {
    return o == null ? null : com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory().getLocaleByTypecode(o instanceof gw.entity.TypeKey ? ((gw.entity.TypeKey) o).getCode() : o);
  }
}
