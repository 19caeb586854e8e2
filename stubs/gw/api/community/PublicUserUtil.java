// Stand-in for the host platform's PublicUserUtil: only the members this code base calls.
package gw.api.community;

import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.commons.metadata.i18n.config.GWLocale;
import entity.User;

public class PublicUserUtil {
  /** The stand-in has one language and one locale, the defaults; they are every user's. */
  public GWLanguage getCurrentLanguage() {
    return com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory().getDefaultLanguage();
  }

  public GWLocale getCurrentLocale() {
    return com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory().getDefaultLocale();
  }

  /** The user the current thread acts for. */
  public User getCurrentUser() {
    return com.elnovio.pl.system.dependency.PLDependencies.getCommonDependencies().getCurrentUser();
  }
}
