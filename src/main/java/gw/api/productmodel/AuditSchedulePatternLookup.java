/*
 * Finds audit schedule patterns in the product model obtained from PCDependencies, by public ID,
 * by code identifier, or as a full list. getAll copies the instances into a new ArrayList, so
 * changing the returned list leaves the model's own collection untouched.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

import java.util.ArrayList;
import java.util.List;

public class AuditSchedulePatternLookup {
  public static AuditSchedulePattern selectByPublicID(String publicId) {
    return PCDependencies.getProductModel().getPattern(publicId, AuditSchedulePattern.class);
  }

  public static AuditSchedulePattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, AuditSchedulePattern.class);
  }

  public static List<? extends AuditSchedulePattern> getAll() {
    return new ArrayList<AuditSchedulePattern>(PCDependencies.getProductModel().getAllInstances(AuditSchedulePattern.class));
  }

}
