// Stand-in for the host platform's RIRisk: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface RIRisk extends KeyableBean {
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference LOSSDATEATTACHMENTPROGRAM_PROP = null;
  EntityPropertyInfoReference POLICYATTACHMENTS_PROP = null;
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = null;
  EntityTypeReference<?> TYPE = null;
  EntityPropertyInfoReference VERSIONLIST_PROP = null;

  default void attach(RIAgreement riAgreement, RIProgram riProgram) {
  }

  default void copyFromPreviousTerm(RIRisk riRisk) {
  }

  default void detach(RIPolicyAttachment riPolicyAttachment) {
  }

  default RIRisk getBasedOn() {
    return null;
  }


  default Currency getCurrency() {
    return null;
  }

  default Date getEffectiveDate() {
    return null;
  }

  default Date getExpirationDate() {
    return null;
  }

  default Key getID() {
    return null;
  }

  default RIProgram getLossDateAttachmentProgram() {
    return null;
  }

  default Iterable<RIPolicyAttachment> getPolicyAttachments() {
    return null;
  }

  default Reinsurable getReinsurable() {
    return null;
  }

  default String getRiskNumber() {
    return null;
  }

  default RIRiskVersionList getVersionList() {
    return null;
  }

  default boolean isEffectiveAt(Date date) {
    return false;
  }

  default boolean isIdentical(RIRisk riRisk) {
    return false;
  }

  default boolean isOverlap(RIAgreement riAgreement) {
    return false;
  }

  default void remove() {
  }

  default void setEffectiveDate(Date date) {
  }

  default void setExpirationDate(Date date) {
  }
}
