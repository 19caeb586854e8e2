// Stand-in for the host platform's WebFileUtil: only the members this code base calls.
package com.elnovio.pl.web.util;

import java.io.InputStream;

public class WebFileUtil {
  public static void copyStreamToClient(String s1, String s2, InputStream inputStream, int i) {
  }
}
