// Stand-in for the host platform's current locale provider: the stand-in runs in the default language and locale.
package com.elnovio.commons.metadata.i18n;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.commons.metadata.i18n.config.GWLocale;

public class CurrentLocaleProvider {
  public GWLanguage getCurrentLanguage() {
    return MetadataDependencies.getLocaleFactory().getDefaultLanguage();
  }

  public GWLocale getCurrentLocale() {
    return MetadataDependencies.getLocaleFactory().getDefaultLocale();
  }
}
