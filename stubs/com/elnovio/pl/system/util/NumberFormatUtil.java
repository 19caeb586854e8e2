// Stand-in for the host platform's NumberFormatUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import com.elnovio.commons.metadata.i18n.config.GWNumberFormat;
import java.math.BigDecimal;

public class NumberFormatUtil {
  public static GWNumberFormat getNumberFormat() {
    return null;
  }

  public static BigDecimal parse(String s) {
    return null;
  }

  public static int parseInt(String s) {
    return 0;
  }

  public static String render(Number number) {
    return null;
  }

  public static String renderForInput(Number number, boolean b) {
    return null;
  }
}
