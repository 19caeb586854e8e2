// Stand-in for the host platform's RIAgreement: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.math.BigDecimal;
import java.util.Date;
import typekey.ContractStatus;
import typekey.Currency;

public interface RIAgreement extends ProportionalRIAgreement, Facultative {
  EntityPropertyInfoReference ATTACHMENTPOINT_PROP = null;
  EntityPropertyInfoReference COMMISSIONADJUSTED_PROP = null;
  EntityPropertyInfoReference COMMISSION_PROP = null;
  EntityPropertyInfoReference COVERAGELIMIT_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference RICOVERAGEGROUPS_PROP = null;
  EntityPropertyInfoReference STATUS_PROP = null;
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = null;
  EntityTypeReference<RIAgreement> TYPE = null;

  default Object getAgreementNumber() {
    return null;
  }

  default Object getAttachmentBasis() {
    return null;
  }

  default Iterable<RIAttachmentInclusion> getAttachmentInclusions() {
    return null;
  }

  default MonetaryAmount getAttachmentPoint() {
    return null;
  }

  default Contact getBroker() {
    return null;
  }


  default BigDecimal getCededShare() {
    return null;
  }

  default BigDecimal getCommission() {
    return null;
  }

  default MonetaryAmount getCoverageLimit() {
    return null;
  }

  default Currency getCurrency() {
    return null;
  }

  default Object getID() {
    return null;
  }

  default AgreementParticipant[] getParticipants() {
    return null;
  }

  default Iterable<ProgramTreaty> getPrograms() {
    return null;
  }

  default AgreementCoverageGroup[] getRICoverageGroups() {
    return null;
  }

  default boolean isActive() {
    return false;
  }

  default boolean isCommissionAdjusted() {
    return false;
  }

  default boolean isEffective(Date date1, Date date2) {
    return false;
  }

  default void removeFromAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
  }

  default void removeFromPrograms(ProgramTreaty programTreaty) {
  }

  default void setCurrency(Currency currency) {
  }

  default void setStatus(ContractStatus contractStatus) {
  }
}
