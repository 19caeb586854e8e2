// Stand-in for the host platform's FingerPrintUtil: only the members this code base calls.
package com.elnovio.commons.util;

import java.io.File;

public class FingerPrintUtil {
  public static Object getFingerPrint(File file) {
    return null;
  }
}
