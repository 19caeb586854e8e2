/*
 * Static lookups that ask the shared product model for a SeriesAuditSchedulePattern, either by
 * public ID or by code identifier.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

public class SeriesAuditSchedulePatternLookup {

  public static SeriesAuditSchedulePattern selectByPublicID(String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, SeriesAuditSchedulePattern.class);
  }

  public static SeriesAuditSchedulePattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, SeriesAuditSchedulePattern.class);
  }
}
