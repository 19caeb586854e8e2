/*
 * Static finders that return an Offering from the product model supplied by PCDependencies, looked
 * up by public ID or by code identifier.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

/**
 * Finders by various keys to retrieve Offerings
 */
public class OfferingLookup {

  public static Offering getByPublicID(String publicId) {
    return PCDependencies.getProductModel().getPattern(publicId, Offering.class);
  }

  /**
   * The code identifier is a separate key from the public ID; Offering's display-key path is built
   * from it.
   */
  public static Offering getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, Offering.class);
  }
}
