package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * Provides publicly accessible methods to look up a {@link CovTermPattern} based on its public ID.
 */
public class CovTermPatternLookup {

  /**
   * Gets a {@link CovTermPattern} based on its public ID.
   *
   * @param publicID The public ID of the covterm pattern to look up
   * @return the covterm pattern with the selected public ID
   */
  public static CovTermPattern getByPublicID(String publicID) {
    // The pattern is fetched through the internal type and returned as the public interface.
    return PCDependencies.getProductModel().getPattern(publicID, CovTermPatternInternal.class);
  }

  /**
   * Gets a {@link CovTermPattern} based on its code identifier.
   *
   * @param codeIdentifier The code identifier of the covterm pattern to look up
   * @return the covterm pattern with the selected code identifier
   */
  public static CovTermPattern getByCodeIdentifier(String codeIdentifier) {
    // Here the lookup type is the public interface itself.
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, CovTermPattern.class);
  }

}
