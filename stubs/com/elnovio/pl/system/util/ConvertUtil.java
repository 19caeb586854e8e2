// Stand-in for the host platform's ConvertUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.text.ParseException;

public class ConvertUtil {
  public static Object parseDateTime(String s) throws ParseException {
    return com.elnovio.pl.system.gosu.PLCoercionManager.INSTANCE.parseDateTime(s);
  }
}
