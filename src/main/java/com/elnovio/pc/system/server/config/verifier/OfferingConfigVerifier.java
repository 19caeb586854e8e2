/*
 * Verifies offering files. Removing a file is refused, and a new file is accepted if it loads as
 * an Offering. Changes to an existing file are compared pattern by pattern through the shared base
 * class, with eleven selection array fields given their own detector.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.system.server.config.verifier.modifications.AllowingForExtraItemsArrayFieldModificationsDetector;
import com.elnovio.pc.system.server.config.verifier.modifications.ModificationsDetectorsRegistry;
import com.elnovio.pl.system.server.config.manager.verifier.config.CompressedContentVerifier;

import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OptionCovTermSelection;
import gw.api.productmodel.PackageCovTermSelection;
import gw.api.productmodel.PolicyLineSelection;

import java.util.Optional;

/**
 * Upgrade verifier for OfferingNodes.
 */
@CompressedContentVerifier
public class OfferingConfigVerifier extends BaseModificationsCheckingProductModelConfigVerifier<Offering>
  implements FileRemovalRefusingConfigVerifier, ConditionallyAcceptingFileAdditionConfigVerifier {

  /**
   * Overrides the strict registry for eleven array fields. Four are Offering selections: policy
   * term, question set, policy line and product modifier. Four are policy line selections:
   * modifier, coverage, exclusion and condition. The last three are clause cov terms, option
   * cov-term options and package cov-term packages. Every other field keeps the detector the
   * strict registry gives it.
   */
  public OfferingConfigVerifier() {
    super(Offering.class, ModificationsDetectorsRegistry
        .newStrictModificationsDetectorsRegistry()
        .withDetectorForField(Offering.POLICY_TERM_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(Offering.QUESTION_SET_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(Offering.POLICY_LINE_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(Offering.PRODUCT_MODIFIER_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(PolicyLineSelection.MODIFIER_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(PolicyLineSelection.COVERAGE_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(PolicyLineSelection.EXCLUSION_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(PolicyLineSelection.CONDITION_SELECTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(ClauseSelection.COV_TERMS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(OptionCovTermSelection.OPTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(PackageCovTermSelection.PACKAGES, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .build());
  }

  /**
   * Valid only if the bytes parse, initialise and produce an Offering or a subtype of it.
   */
  @Override
  public boolean isNewFileValid(byte[] localConfig, String fileName) {
    Optional<Offering> potentialOffering = tryToLoadPatternFromFile(localConfig, fileName);
    return potentialOffering.isPresent();
  }
}
