// Stand-in for the host platform's PublicUserUtil: only the members this code base calls.
package gw.api.community;

import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.commons.metadata.i18n.config.GWLocale;
import entity.User;

public class PublicUserUtil {
  public GWLanguage getCurrentLanguage() {
    return null;
  }

  public GWLocale getCurrentLocale() {
    return null;
  }

  /** The user the current thread acts for. */
  public User getCurrentUser() {
    return com.elnovio.pl.system.dependency.PLDependencies.getCommonDependencies().getCurrentUser();
  }
}
