package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * Both lookups pass the public interface as the type, unlike the covterm and category lookups.
 */
public class CoverageSymbolPatternLookup {

  /**
   * Gets a {@link CoverageSymbolPattern} based on its public ID.
   *
   * @param publicID The public ID of the coverage symbol pattern to look up.
   * @return the coverage symbol pattern with the selected public ID.
   */
  public static CoverageSymbolPattern getByPublicID(String publicID) {
    // Looks up a symbol pattern by public ID.
    return PCDependencies.getProductModel().getPattern(publicID, CoverageSymbolPattern.class);
  }

  /**
   * Gets a {@link CoverageSymbolPattern} based on its code identifier.
   *
   * @param codeIdentifier The code identifier of the coverage symbol pattern to look up.
   * @return the coverage symbol pattern with the selected code identifier.
   */
  public static CoverageSymbolPattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, CoverageSymbolPattern.class);
  }

}
