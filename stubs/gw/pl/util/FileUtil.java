// Stand-in for the host platform's FileUtil: only the members this code base calls.
package gw.pl.util;

import java.io.File;
import java.io.Reader;

public class FileUtil {
  public static void copyToFile(Reader reader, File file) {
  }

  public static File createDeletableTempFile(String s1, String s2) {
    return null;
  }

  public static File createTempDir(String s) {
    return null;
  }

  public static void deleteDirectoryRecursively(File file) {
  }

  public static Reader getFileReader(File file) {
    return null;
  }

  public static boolean isFile(File file) {
    return false;
  }
}
