// Stand-in for the host platform's GWLocale: only the members this code base calls.
package com.elnovio.commons.metadata.i18n.config;

public class GWLocale implements gw.i18n.ILocale {
  private final String _code;

  public GWLocale(String code) {
    _code = code;
  }

  public String getCode() {
    return _code;
  }

  /** The number format of the locale: its code read as a language tag ("en_US" or "en-US"). */
  public GWNumberFormat getNumberFormat() {
    return new GWNumberFormat(java.util.Locale.forLanguageTag(_code.replace('_', '-')));
  }
}
