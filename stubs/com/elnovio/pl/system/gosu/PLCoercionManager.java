// Stand-in for the host platform's PLCoercionManager: only the members this code base calls.
package com.elnovio.pl.system.gosu;

import gw.pl.util.DateConverterUtil;
import java.text.ParseException;
import java.util.Date;

public class PLCoercionManager {
  public static final PLCoercionManager INSTANCE = new PLCoercionManager();

  /** Parses a date (and time) in the database string form. */
  public Date parseDateTime(String value) throws ParseException {
    try {
      return DateConverterUtil.getSharedInstance().convertStringToDate(value);
    } catch (IllegalArgumentException e) {
      throw new ParseException(value, 0);
    }
  }
}
