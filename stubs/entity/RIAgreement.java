// Stand-in for the host platform's RIAgreement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import java.util.List;
import java.util.Collections;
import java.util.Arrays;
import java.util.ArrayList;
import typekey.RIAttachmentInclusionType;
import gw.entity.IArrayPropertyInfo;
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

public interface RIAgreement extends com.elnovio._generated.entity.RIAgreementInternal, KeyableBean, SimpleEffDated {
  EntityTypeReference<RIAgreement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIAgreement");
  EntityPropertyInfoReference<IColumnPropertyInfo> ATTACHMENTPOINT_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AttachmentPoint");
  EntityPropertyInfoReference<IColumnPropertyInfo> COMMISSIONADJUSTED_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CommissionAdjusted");
  EntityPropertyInfoReference<IColumnPropertyInfo> COMMISSION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Commission");
  EntityPropertyInfoReference<IColumnPropertyInfo> COVERAGELIMIT_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CoverageLimit");
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "EffectiveDate");
  EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExpirationDate");
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<IArrayPropertyInfo> RICOVERAGEGROUPS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "RICoverageGroups");
  EntityPropertyInfoReference<IColumnPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Status");
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");

  default String getAgreementNumber() {
    return (String) StandInFieldStore.get(this, "AgreementNumber");
  }

  default typekey.AttachmentBasisType getAttachmentBasis() {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getAttachmentBasis();
  }

  default RIAttachmentInclusion[] getAttachmentInclusions() {
    return StandInFieldStore.array(this, "AttachmentInclusions", RIAttachmentInclusion.class);
  }

  default gw.pl.currency.MonetaryAmount getAttachmentPoint() {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getAttachmentPoint();
  }

  default Contact getBroker() {
    return (Contact) StandInFieldStore.get(this, "Broker");
  }


  default BigDecimal getCededShare() {
    return (BigDecimal) StandInFieldStore.get(this, "CededShare");
  }

  default java.math.BigDecimal getCommission() {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getCommission();
  }

  default gw.pl.currency.MonetaryAmount getCoverageLimit() {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getCoverageLimit();
  }

  default Currency getCurrency() {
    return (Currency) StandInFieldStore.get(this, "Currency");
  }

  default AgreementParticipant[] getParticipants() {
    return StandInFieldStore.array(this, "Participants", AgreementParticipant.class);
  }

  default ProgramTreaty[] getPrograms() {
    return StandInFieldStore.array(this, "Programs", ProgramTreaty.class);
  }

  default AgreementCoverageGroup[] getRICoverageGroups() {
    return StandInFieldStore.array(this, "RICoverageGroups", AgreementCoverageGroup.class);
  }

  default boolean isActive() {
    Object value = StandInFieldStore.get(this, "Active");
    return value == null ? false : (Boolean) value;
  }

  default boolean isCommissionAdjusted() {
    Object value = StandInFieldStore.get(this, "CommissionAdjusted");
    return value == null ? false : (Boolean) value;
  }

  default boolean isEffective(Date date1, Date date2) {
    return ((com.elnovio.pc.domain.product.SimpleEffDatedPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.SimpleEffDatedPublicMethods")).isEffective(date1, date2);
  }

  default void removeFromAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
    StandInFieldStore.removeFrom(this, "AttachmentInclusions", riAttachmentInclusion);
  }

  default void removeFromPrograms(ProgramTreaty programTreaty) {
    StandInFieldStore.removeFrom(this, "Programs", programTreaty);
  }

  default void setCurrency(Currency currency) {
    StandInFieldStore.set(this, "Currency", currency);
  }

  default void setStatus(ContractStatus contractStatus) {
    StandInFieldStore.set(this, "Status", contractStatus);
  }

  default typekey.RIAttachmentInclusionType getInclusion(entity.RIRisk risk) {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getInclusion(risk);
  }

  default void promoteInclusion(entity.RIRisk risk) {
    ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).promoteInclusion(risk);
  }

  /**
   * Adding only appends to the stored array and leaves the inclusion's Agreement unset, so its
   * getAgreement stays null, whereas on the platform adding to an array also links the element to
   * its owner.
   */
  default void addToAttachmentInclusions(RIAttachmentInclusion inclusion) {
    RIAttachmentInclusion[] inclusions = (RIAttachmentInclusion[]) StandInFieldStore.get(this, "AttachmentInclusions");
    List<RIAttachmentInclusion> list = new ArrayList<>(inclusions == null ? Collections.emptyList() : Arrays.asList(inclusions));
    list.add(inclusion);
    StandInFieldStore.set(this, "AttachmentInclusions", list.toArray(new RIAttachmentInclusion[0]));
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  default void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  default void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
