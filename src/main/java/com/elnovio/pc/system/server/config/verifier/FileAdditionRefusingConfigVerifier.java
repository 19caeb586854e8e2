/*
 * Makes any file that exists only locally non-compatible, whatever its content.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults;
import com.elnovio.pl.system.server.config.manager.verifier.ConfigContentVerifier;

import java.nio.file.Path;

/**
 * Interface for config verifiers to indicate config files that can not be added.
 */
public interface FileAdditionRefusingConfigVerifier extends ConfigContentVerifier {

  /**
   * The local bytes are never read, so every added file is rejected.
   */
  @Override
  default ConfigVerificationResults processRemotelyAbsentConfig(ConfigVerificationResults configVerificationResults,
      Path path, byte[] localConfigDigest) {
    configVerificationResults.switchToNonCompatible(
        new ConfigVerificationResults.FileMismatchInfo(path, "File has been added", this));
    return configVerificationResults;
  }
}
