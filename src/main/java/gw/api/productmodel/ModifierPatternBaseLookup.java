/*
 * Static finders that fetch a ModifierPatternBase from the product model returned by
 * PCDependencies, either by public ID or by code identifier.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

public class ModifierPatternBaseLookup {

  public static ModifierPatternBase getByPublicID(String publicId) {
    // Passing the class types the result without a cast.
    return PCDependencies.getProductModel().getPattern(publicId, ModifierPatternBase.class);
  }

  public static ModifierPatternBase getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, ModifierPatternBase.class);
  }
}
