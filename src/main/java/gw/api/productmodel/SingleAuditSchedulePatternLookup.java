/*
 * Static lookups that ask the shared product model for a SingleAuditSchedulePattern, either by
 * public ID or by code identifier.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

public class SingleAuditSchedulePatternLookup {

  public static SingleAuditSchedulePattern selectByPublicID(String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, SingleAuditSchedulePattern.class);
  }

  public static SingleAuditSchedulePattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, SingleAuditSchedulePattern.class);
  }
}
