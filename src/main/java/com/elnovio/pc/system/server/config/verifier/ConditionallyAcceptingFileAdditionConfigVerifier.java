/*
 * Lets a verifier accept a file that exists only locally when the file passes a validity check
 * supplied by the implementor.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults;
import com.elnovio.pl.system.server.config.manager.verifier.ConfigContentVerifier;

import java.nio.file.Path;

/**
 * Interface for config verifiers which accept new files only if they can be correctly parsed as new files.
 */
public interface ConditionallyAcceptingFileAdditionConfigVerifier extends ConfigContentVerifier {

  /**
   * Decides from the local bytes alone, since there is no remote version to compare against.
   */
  boolean isNewFileValid(byte[] localConfig, String fileName);

  @Override
  default ConfigVerificationResults processRemotelyAbsentConfig(ConfigVerificationResults configVerificationResults,
      Path path, byte[] localConfig) {
    String fileName = path.getFileName().toString();
    // A valid file is recorded through switchToCompatibleIfPossible with an "added" message. An
    // invalid one is non-compatible, with the same message used for forbidden changes.
    if (isNewFileValid(localConfig, fileName)) {
      configVerificationResults.switchToCompatibleIfPossible(
          new ConfigVerificationResults.FileMismatchInfo(path, "File has been added", this));
    } else {
      configVerificationResults.switchToNonCompatible(
          new ConfigVerificationResults.FileMismatchInfo(path,
              "Some changes made to this file are not permitted for rolling upgrade", this));
    }
    return configVerificationResults;
  }
}
