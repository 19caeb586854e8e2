// Stand-in for the host platform's ConfigContentVerifier: only the members this code base calls.
package com.elnovio.pl.system.server.config.manager.verifier;

import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults;
import java.nio.file.Path;

public interface ConfigContentVerifier {
  default ConfigVerificationResults processRemotelyAbsentConfig(ConfigVerificationResults configVerificationResults, Path path, byte[] localConfig) {
    return null;
  }

  default ConfigVerificationResults verifyExistingConfig(ConfigVerificationResults configVerificationResults, Path path, byte[] localConfig, byte[] remoteConfig) {
    return null;
  }
}
