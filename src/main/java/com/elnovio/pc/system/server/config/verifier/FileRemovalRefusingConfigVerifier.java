/*
 * Makes any file that exists only remotely, meaning it was deleted locally, non-compatible.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults;
import com.elnovio.pl.system.server.config.manager.verifier.ConfigContentVerifier;

import java.nio.file.Path;

/**
 * Interface for config verifiers to indicate config files that can not be removed.
 */
public interface FileRemovalRefusingConfigVerifier extends ConfigContentVerifier {

  /**
   * Implemented as a default method. The remote bytes are never read, so every removal is
   * rejected.
   */
  default ConfigVerificationResults processLocallyAbsentConfig(ConfigVerificationResults configVerificationResults,
      Path path, byte[] remoteConfig) {
    configVerificationResults.switchToNonCompatible(
        new ConfigVerificationResults.FileMismatchInfo(path, "File has been removed", this));
    return configVerificationResults;
  }
}
