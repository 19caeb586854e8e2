// Stand-in for the host platform's ZipUtil: only the members this code base calls.
package com.elnovio.commons.util;

import java.io.File;
import java.util.zip.ZipInputStream;

public class ZipUtil {
  public static void unzip(ZipInputStream zipInputStream, File file) {
  }
}
