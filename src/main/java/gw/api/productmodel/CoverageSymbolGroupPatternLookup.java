package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * Both lookups pass the public interface as the type, unlike the covterm and category lookups.
 */
public class CoverageSymbolGroupPatternLookup {

  /**
   * Gets a {@link CoverageSymbolGroupPattern} based on its public ID.
   *
   * @param publicID The public ID of the coverage symbol group pattern to look up.
   * @return the coverage symbol group pattern with the selected public ID.
   */
  public static CoverageSymbolGroupPattern getByPublicID(String publicID) {
    // Looks up a symbol group pattern by public ID.
    return PCDependencies.getProductModel().getPattern(publicID, CoverageSymbolGroupPattern.class);
  }

  /**
   * Gets a {@link CoverageSymbolGroupPattern} based on its code identifier.
   *
   * @param codeIdentifier The code identifier of the coverage symbol group pattern to look up.
   * @return the coverage symbol group pattern with the selected code identifier.
   */
  public static CoverageSymbolGroupPattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, CoverageSymbolGroupPattern.class);
  }

}
