// Stand-in for the host platform's FileUtil: only the members this code base calls.
package gw.pl.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers of the platform, over java.io.
 */
public class FileUtil {
  public static void copyToFile(Reader reader, File file) {
    try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
      reader.transferTo(writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** A new empty temporary file, deleted when the server stops. */
  public static File createDeletableTempFile(String s1, String s2) {
    try {
      File file = File.createTempFile(s1, s2);
      file.deleteOnExit();
      return file;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** A new empty temporary directory, its name starting with the prefix when one is given. */
  public static File createTempDir(String s) {
    try {
      return Files.createTempDirectory(s == null ? "tmp" : s).toFile();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static void deleteDirectoryRecursively(File file) {
    org.apache.commons.io.FileUtils.deleteQuietly(file);
  }

  /** A UTF-8 reader of the file. */
  public static Reader getFileReader(File file) throws FileNotFoundException {
    return new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
  }

  public static boolean isFile(File file) {
    return file != null && file.isFile();
  }
}
