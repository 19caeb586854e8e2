/*
 * Static lookups for OfficialIdPattern that delegate to the product model obtained from
 * PCDependencies, by public ID or by code identifier.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

public class OfficialIdPatternLookup {
  public static OfficialIdPattern getByPublicID(String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, OfficialIdPattern.class);
  }

  public static OfficialIdPattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, OfficialIdPattern.class);
  }
}
