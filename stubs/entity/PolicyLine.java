// Stand-in for the host platform's PolicyLine: only the members this code base calls.
package entity;

import gw.api.productmodel.PolicyLinePattern;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Jurisdiction;

public interface PolicyLine extends CoverageSymbolGroupOwner {
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = null;
  EntityPropertyInfoReference PATTERNCODE_PROP = null;
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = null;
  EntityTypeReference<PolicyLine> TYPE = null;

  default Object getAllCoverables() {
    return null;
  }

  default Jurisdiction getBaseState() {
    return null;
  }

  default PolicyPeriod getBranch() {
    return null;
  }

  default Date getEffectiveDate() {
    return null;
  }


  default PolicyLinePattern getPattern() {
    return null;
  }

  default String getPatternCode() {
    return null;
  }

  default Date getReferenceDateForCurrentJob(Jurisdiction jurisdiction) {
    return null;
  }

  default typekey.PolicyLine getSubtype() {
    return null;
  }

  default boolean isUnusedLocationCleanupEnabled() {
    return false;
  }
}
