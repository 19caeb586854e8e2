// Stand-in for the host platform's GWNumberFormat: the number format of a locale, through the JDK's.
package com.elnovio.commons.metadata.i18n.config;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class GWNumberFormat {
  private final Locale _locale;

  public GWNumberFormat(Locale locale) {
    _locale = locale;
  }

  public String getDecimalSymbol() {
    return String.valueOf(DecimalFormatSymbols.getInstance(_locale).getDecimalSeparator());
  }

  public NumberFormat getJavaNumberFormat() {
    return NumberFormat.getNumberInstance(_locale);
  }
}
