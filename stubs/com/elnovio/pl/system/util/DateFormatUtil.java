// Stand-in for the host platform's DateFormatUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import gw.i18n.DateTimeFormat;
import java.text.Format;
import java.text.ParseException;

public class DateFormatUtil {
  /** The format of a date in the first length, with its time in the second when one is given. */
  public static Format getOutputDateFormat(DateTimeFormat dateTimeFormat1, DateTimeFormat dateTimeFormat2) {
    return dateTimeFormat2 == null
        ? java.text.DateFormat.getDateInstance(dateTimeFormat1.getStyle())
        : java.text.DateFormat.getDateTimeInstance(dateTimeFormat1.getStyle(), dateTimeFormat2.getStyle());
  }

  public static Object parseDate(boolean b1, boolean b2, String s) throws ParseException {
    return null;
  }
}
