package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * A lookup class to find {@code Question} product model objects.
 *
 */
public class QuestionLookup {
  /**
   * Retrieves a {@code Question} from the product model by public ID.
   * @param publicId the public ID of the desired {@code Question}
   * @return the desired Question, or {@code null} if there is no matching {@code Question}
   */
  public static Question getByPublicID(String publicId) {
    // Returns null for an unknown public ID, so callers must handle a missing question.
    return PCDependencies.getProductModel().getPattern(publicId, Question.class);
  }

  /**
   * Retrieves a {@code Question} from the product model by code identifier.
   * @param codeIdentifier the code identifier of the desired {@code Question}
   * @return the desired Question, or {@code null} if there is no matching {@code Question}
   */
  public static Question getByCodeIdentifier(String codeIdentifier) {
    // The class argument restricts the match to Question patterns. An unknown code gives null.
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, Question.class);
  }
}
