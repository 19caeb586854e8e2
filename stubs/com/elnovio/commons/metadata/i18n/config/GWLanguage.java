// Stand-in for the host platform's GWLanguage: only the members this code base calls.
package com.elnovio.commons.metadata.i18n.config;

public class GWLanguage implements gw.i18n.ILocale {
  private final String _code;

  public GWLanguage(String code) {
    _code = code;
  }

  public String getCode() {
    return _code;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof GWLanguage && _code.equals(((GWLanguage) o)._code);
  }

  @Override
  public int hashCode() {
    return _code.hashCode();
  }

  @Override
  public String toString() {
    return _code;
  }
}
