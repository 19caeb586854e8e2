package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * A lookup class to find {@code QuestionChoice} product model objects.
 *
 */
public class QuestionChoiceLookup {
  /**
   * Retrieves a {@code QuestionChoice} from the product model by public ID.
   * @param publicId the public ID of the desired {@code QuestionChoice}
   * @return the desired {@code QuestionChoice}, or {@code null} if there is no matching {@code QuestionChoice}
   */
  public static QuestionChoice getByPublicID(String publicId) {
    // Returns null when nothing matches, so callers must check the result before use.
    return PCDependencies.getProductModel().getPattern(publicId, QuestionChoice.class);
  }

  /**
   * Retrieves a {@code QuestionChoice} from the product model by code identifier.
   * @param codeIdentifier the code identifier of the desired {@code QuestionChoice}
   * @return the desired {@code QuestionChoice}, or {@code null} if there is no matching {@code QuestionChoice}
   */
  public static QuestionChoice getByCodeIdentifier(String codeIdentifier) {
    // The class argument limits the match to QuestionChoice patterns. A missing code gives null.
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, QuestionChoice.class);
  }
}
