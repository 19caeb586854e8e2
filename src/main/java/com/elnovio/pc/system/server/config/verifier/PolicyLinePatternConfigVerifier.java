/*
 * Verifies policy line pattern files. Both adding and removing a file are refused, so only changes
 * to existing files can ever be compatible.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.system.server.config.verifier.modifications.AllowingForExtraItemsArrayFieldModificationsDetector;
import com.elnovio.pc.system.server.config.verifier.modifications.ModificationsDetectorsRegistry;
import com.elnovio.pl.system.server.config.manager.verifier.config.CompressedContentVerifier;

import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.PolicyLinePattern;

/**
 * Upgrade verifier for PolicyLinePattern PCXs.
 */
@CompressedContentVerifier
public class PolicyLinePatternConfigVerifier extends BaseModificationsCheckingProductModelConfigVerifier<PolicyLinePattern>
  implements FileRemovalRefusingConfigVerifier, FileAdditionRefusingConfigVerifier {

  /**
   * Overrides the strict registry for two array fields, the line's modifier patterns and each
   * modifier's rate factor patterns. Every other field keeps the detector the strict registry
   * gives it.
   */
  public PolicyLinePatternConfigVerifier() {
    super(PolicyLinePattern.class, ModificationsDetectorsRegistry.newStrictModificationsDetectorsRegistry()
        .withDetectorForField(PolicyLinePattern.MODIFIER_PATTERNS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(ModifierPattern.RATE_FACTOR_PATTERNS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .build());
  }
}
