/*
 * Static finders that fetch a ModifierPattern by public ID or by code identifier. Each call asks
 * PCDependencies for the product model again, so nothing is cached here.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * Finders by various keys to retrieve ModifierPatterns
 */
public class ModifierPatternLookup {

  public static ModifierPattern getByPublicID(String publicId) {
    return PCDependencies.getProductModel().getPattern(publicId, ModifierPattern.class);
  }

  public static ModifierPattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, ModifierPattern.class);
  }
}
