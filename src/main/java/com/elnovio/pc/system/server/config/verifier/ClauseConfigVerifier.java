/*
 * Verifies clause pattern files. Removing a file is refused, and a new file is accepted only if it
 * loads as a ClausePattern.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.system.server.config.verifier.modifications.AllowingForExtraItemsArrayFieldModificationsDetector;
import com.elnovio.pc.system.server.config.verifier.modifications.ModificationsDetectorsRegistry;
import com.elnovio.pl.system.server.config.manager.verifier.config.CompressedContentVerifier;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;

import java.util.Optional;

/**
 * Upgrade verifier for ClauseNodes.
 */
@CompressedContentVerifier
public class ClauseConfigVerifier extends BaseModificationsCheckingProductModelConfigVerifier<ClausePattern>
  implements FileRemovalRefusingConfigVerifier, ConditionallyAcceptingFileAdditionConfigVerifier {

  /**
   * Starts from the strict registry and overrides the detector for four array fields: coverage
   * term patterns, option cov-term options, package terms and package cov-term packages. Every
   * other field keeps the detector the strict registry gives it.
   */
  public ClauseConfigVerifier() {
    super(ClausePattern.class, ModificationsDetectorsRegistry
        .newStrictModificationsDetectorsRegistry()
        .withDetectorForField(
            ClausePattern.COV_TERM_PATTERNS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(
            OptionCovTermPattern.OPTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(
            CovTermPack.PACKAGE_TERMS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(
            PackageCovTermPattern.PACKAGES, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .build());
  }

  /**
   * A new file is valid only if it parses, initialises as a product model pattern and is a
   * ClausePattern. The check reuses the same loading path as the modification comparison.
   */
  @Override
  public boolean isNewFileValid(byte[] localConfig, String fileName) {
    Optional<ClausePattern> potentialClause = tryToLoadPatternFromFile(localConfig, fileName);
    return potentialClause.isPresent();
  }
}
