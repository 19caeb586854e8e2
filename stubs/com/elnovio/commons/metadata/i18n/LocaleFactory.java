// Stand-in for the host platform's LocaleFactory: only the members this code base calls.
package com.elnovio.commons.metadata.i18n;

import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.commons.metadata.i18n.config.GWLocale;

public class LocaleFactory {
  public Object getDefaultLanguage() {
    return null;
  }

  public GWLocale getDefaultLocale() {
    return null;
  }

  public GWLanguage getLanguageByTypecode(Object o) {
    return null;
  }

  public GWLocale getLocaleByTypecode(Object o) {
    return null;
  }
}
