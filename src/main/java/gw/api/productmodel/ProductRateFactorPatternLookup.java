/*
 * Finds product rate factor patterns in the shared product model by public ID or by code
 * identifier, requesting instances of ProductRateFactorPattern.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

public class ProductRateFactorPatternLookup {

  public static ProductRateFactorPattern getByPublicID(String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, ProductRateFactorPattern.class);
  }

  public static ProductRateFactorPattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, ProductRateFactorPattern.class);
  }
}
