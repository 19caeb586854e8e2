// Stand-in for the host platform's GWLocale: only the members this code base calls.
package com.elnovio.commons.metadata.i18n.config;

public class GWLocale {
  public Object getNumberFormat() {
    return null;
  }
}
