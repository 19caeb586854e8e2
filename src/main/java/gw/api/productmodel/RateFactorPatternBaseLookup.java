package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * A lookup class to find {@code RateFactorPatternBase} product model objects.
 *
 */
public class RateFactorPatternBaseLookup {
  /**
   * Retrieves a {@code RateFactorPatternBase} from the product model by public ID.
   * @param publicId the public ID of the desired {@code RateFactorPatternBase}
   * @return the desired {@code RateFactorPatternBase}, or {@code null} if there is no matching {@code RateFactorPatternBase}
   */
  public static RateFactorPatternBase getByPublicID(String publicId) {
    // Returns null when no pattern has this public ID.
    return PCDependencies.getProductModel().getPattern(publicId, RateFactorPatternBase.class);
  }

  /**
   * Retrieves a {@code RateFactorPatternBase} from the product model by code identifier.
   * @param codeIdentifier the code identifier of the desired {@code RateFactorPatternBase}
   * @return the desired {@code RateFactorPatternBase}, or {@code null} if there is no matching {@code RateFactorPatternBase}
   */
  public static RateFactorPatternBase getByCodeIdentifier(String codeIdentifier) {
    // The class argument limits the match to RateFactorPatternBase. An unknown code gives null.
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, RateFactorPatternBase.class);
  }
}
