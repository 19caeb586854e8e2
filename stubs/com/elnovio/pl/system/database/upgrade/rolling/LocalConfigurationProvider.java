// Stand-in for the host platform's LocalConfigurationProvider: fingerprints the local configuration (the files under the configuration root).
package com.elnovio.pl.system.database.upgrade.rolling;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LocalConfigurationProvider {
  private static final LocalConfigurationProvider INSTANCE = new LocalConfigurationProvider();

  public static LocalConfigurationProvider getLocalConfigurationProvider() {
    return INSTANCE;
  }

  /** A SHA-1 over the relative path and content of every file under the configuration root. */
  public String getConfigurationFingerprint() {
    Path root = new File(System.getProperty("gw.config.root", "src/main/resources")).toPath();
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-1");
      if (Files.isDirectory(root)) {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
          files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
          digest.update(root.relativize(file).toString().getBytes(StandardCharsets.UTF_8));
          digest.update(Files.readAllBytes(file));
        }
      }
      StringBuilder hex = new StringBuilder();
      for (byte b : digest.digest()) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
