/*
 * Finds product modifier patterns in the shared product model, by public ID or by code identifier,
 * asking it for instances of ProductModifierPattern.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

public class ProductModifierPatternLookup {

  public static ProductModifierPattern getByPublicID(String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, ProductModifierPattern.class);
  }

  public static ProductModifierPattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, ProductModifierPattern.class);
  }

}
