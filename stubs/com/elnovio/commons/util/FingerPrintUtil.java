// Stand-in for the host platform's FingerPrintUtil: the SHA-1 digest of a file's content.
package com.elnovio.commons.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FingerPrintUtil {
  public static FingerPrint getFingerPrint(File file) {
    try {
      return new FingerPrint(MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(file.toPath())));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
