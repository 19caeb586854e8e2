// Stand-in for the host platform's ConfigVerificationResults: only the members this code base calls.
package com.elnovio.pl.system.server.config.manager;

import com.elnovio.pl.system.server.config.manager.verifier.ConfigContentVerifier;
import java.nio.file.Path;

public class ConfigVerificationResults {
  public void switchToCompatibleIfPossible(ConfigVerificationResults.FileMismatchInfo fileMismatchInfo) {
  }

  public void switchToNonCompatible(ConfigVerificationResults.FileMismatchInfo fileMismatchInfo) {
  }

  public static class FileMismatchInfo {
    public FileMismatchInfo(Path path, String s, ConfigContentVerifier configContentVerifier) {
    }
  }
}
