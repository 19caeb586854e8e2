package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.CoverageCategoryInternal;
import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * Provides publicly accessible methods to look up a {@link CoverageCategory} based on its public ID.
 */
public class CoverageCategoryLookup {

  /**
   * Gets a {@link CoverageCategory} based on its public ID.
   *
   * @param publicID The public ID of the coverage category to look up.
   * @return the coverage category with the selected public ID
   */
  public static CoverageCategory getByPublicID(String publicID) {
    // The category is fetched through the internal type and returned as the public interface.
    return PCDependencies.getProductModel().getPattern(publicID, CoverageCategoryInternal.class);
  }

  /**
   * Gets a {@link CoverageCategory} based on its code identifier.
   *
   * @param codeIdentifier The code identifier of the coverage category to look up.
   * @return the coverage category with the selected code identifier
   */
  public static CoverageCategory getByCodeIdentifier(String codeIdentifier) {
    // Here the lookup type is the public interface itself.
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, CoverageCategory.class);
  }

}
