// Stand-in for the host platform's LocaleFactory: only the members this code base calls.
// The stand-in knows one language and one locale, the defaults.
package com.elnovio.commons.metadata.i18n;

import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.commons.metadata.i18n.config.GWLocale;

public class LocaleFactory {
  private static final String DEFAULT_CODE = "en_US";
  private final GWLanguage _defaultLanguage = new GWLanguage(DEFAULT_CODE);
  private final GWLocale _defaultLocale = new GWLocale(DEFAULT_CODE);

  public GWLanguage getDefaultLanguage() {
    return _defaultLanguage;
  }

  public GWLocale getDefaultLocale() {
    return _defaultLocale;
  }

  public GWLanguage getLanguageByTypecode(Object code) {
    return _defaultLanguage.getCode().equals(code) ? _defaultLanguage : null;
  }

  public GWLocale getLocaleByTypecode(Object code) {
    return _defaultLocale.getCode().equals(code) ? _defaultLocale : null;
  }
}
