// Stand-in for the host platform's ConfigVerificationResults: only the members this code base calls.
package com.elnovio.pl.system.server.config.manager;

import com.elnovio.pl.system.server.config.manager.verifier.ConfigContentVerifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The verdict on a changed configuration, as the verifiers report it: compatible until a verifier
 * says otherwise, and never better again than the worst that was reported. Each report is kept.
 */
public class ConfigVerificationResults {
  public enum Compatibility { COMPATIBLE, COMPATIBLE_IF_POSSIBLE, NON_COMPATIBLE }

  private Compatibility _compatibility = Compatibility.COMPATIBLE;
  private final List<FileMismatchInfo> _mismatches = new ArrayList<>();

  public void switchToCompatibleIfPossible(ConfigVerificationResults.FileMismatchInfo fileMismatchInfo) {
    _mismatches.add(fileMismatchInfo);
    if (_compatibility == Compatibility.COMPATIBLE) {
      _compatibility = Compatibility.COMPATIBLE_IF_POSSIBLE;
    }
  }

  public void switchToNonCompatible(ConfigVerificationResults.FileMismatchInfo fileMismatchInfo) {
    _mismatches.add(fileMismatchInfo);
    _compatibility = Compatibility.NON_COMPATIBLE;
  }

  public Compatibility getCompatibility() {
    return _compatibility;
  }

  public List<FileMismatchInfo> getMismatches() {
    return Collections.unmodifiableList(_mismatches);
  }

  public static class FileMismatchInfo {
    private final Path _path;
    private final String _reason;

    public FileMismatchInfo(Path path, String s, ConfigContentVerifier configContentVerifier) {
      _path = path;
      _reason = s;
    }

    public Path getPath() {
      return _path;
    }

    public String getReason() {
      return _reason;
    }
  }
}
