// Stand-in for the host platform's GWNumberFormat: only the members this code base calls.
package com.elnovio.commons.metadata.i18n.config;

public class GWNumberFormat {
  public String getDecimalSymbol() {
    return null;
  }
}
