/*
 * Verifies question set files. Removing a file is refused, and a new file is accepted if it loads
 * as a QuestionSet.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.system.server.config.verifier.modifications.AllowingForExtraItemsArrayFieldModificationsDetector;
import com.elnovio.pc.system.server.config.verifier.modifications.ModificationsDetectorsRegistry;
import com.elnovio.pl.system.server.config.manager.verifier.config.CompressedContentVerifier;

import gw.api.productmodel.QuestionSet;

import java.util.Optional;

/**
 * Upgrade verifier for QuestionSetNodes.
 */
@CompressedContentVerifier
public class QuestionSetConfigVerifier extends BaseModificationsCheckingProductModelConfigVerifier<QuestionSet>
  implements FileRemovalRefusingConfigVerifier, ConditionallyAcceptingFileAdditionConfigVerifier {

  /**
   * Only the questions array gets its own detector. Every other field keeps the detector the
   * strict registry gives it.
   */
  public QuestionSetConfigVerifier() {
    super(QuestionSet.class, ModificationsDetectorsRegistry
        .newStrictModificationsDetectorsRegistry()
        .withDetectorForField(QuestionSet.QUESTIONS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .build());
  }

  /**
   * Valid only if the bytes parse, initialise and produce a QuestionSet or a subtype of it.
   */
  @Override
  public boolean isNewFileValid(byte[] localConfig, String fileName) {
    Optional<QuestionSet> potentialQuestionSet = tryToLoadPatternFromFile(localConfig, fileName);
    return potentialQuestionSet.isPresent();
  }
}
