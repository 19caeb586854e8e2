// Stand-in for the host platform's DateFormatUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import gw.i18n.DateTimeFormat;
import java.text.Format;
import java.text.ParseException;

public class DateFormatUtil {
  public static Format getOutputDateFormat(DateTimeFormat dateTimeFormat1, DateTimeFormat dateTimeFormat2) {
    return null;
  }

  public static Object parseDate(boolean b1, boolean b2, String s) throws ParseException {
    return null;
  }
}
