package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * A lookup class to find {@code RateFactorPattern} product model objects.
 *
 */
public class RateFactorPatternLookup {
  /**
   * Retrieves a {@code RateFactorPattern} from the product model by public ID.
   * @param publicId the public ID of the desired {@code RateFactorPattern}
   * @return the desired {@code RateFactorPattern}, or {@code null} if there is no matching {@code RateFactorPattern}
   */
  public static RateFactorPattern getByPublicID(String publicId) {
    // Matches only RateFactorPattern. An unknown public ID gives null.
    return PCDependencies.getProductModel().getPattern(publicId, RateFactorPattern.class);
  }

  /**
   * Retrieves a {@code RateFactorPattern} from the product model by code identifier.
   * @param codeIdentifier the code identifier of the desired {@code RateFactorPattern}
   * @return the desired {@code RateFactorPattern}, or {@code null} if there is no matching {@code RateFactorPattern}
   */
  public static RateFactorPattern getByCodeIdentifier(String codeIdentifier) {
    // The class argument limits the match to RateFactorPattern, and a missing code gives null.
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, RateFactorPattern.class);
  }
}
