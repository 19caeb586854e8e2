// Stand-in for the host platform's LocaleCatalog: only the members this code base calls.
package com.elnovio.commons.config;

import java.io.File;
import java.util.Map;

public class LocaleCatalog {
  public static Map<String, File> getFilesByLocale(File file, String s) {
    return null;
  }

  public static String localizedFileName(String s1, String s2) {
    return null;
  }
}
