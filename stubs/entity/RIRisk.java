// Stand-in for the host platform's RIRisk: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface RIRisk extends com.elnovio._generated.entity.RIRiskInternal, KeyableBean, SimpleEffDated {
  EntityTypeReference<RIRisk> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIRisk");
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "EffectiveDate");
  EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExpirationDate");
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<ILinkPropertyInfo> LOSSDATEATTACHMENTPROGRAM_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "LossDateAttachmentProgram");
  EntityPropertyInfoReference<IColumnPropertyInfo> POLICYATTACHMENTS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "PolicyAttachments");
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> VERSIONLIST_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "VersionList");

  default entity.RIPolicyAttachment attach(entity.RIAgreement riAgreement, entity.RIProgram riProgram) {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods")).attach(riAgreement, riProgram);
  }

  default void copyFromPreviousTerm(RIRisk riRisk) {
  }

  default void detach(entity.RIPolicyAttachment riPolicyAttachment) {
    ((com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods")).detach(riPolicyAttachment);
  }

  default entity.RIRisk getBasedOn() {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods")).getBasedOn();
  }


  default typekey.Currency getCurrency() {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods")).getCurrency();
  }

  default Date getEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  default Date getExpirationDate() {
    return (Date) StandInFieldStore.get(this, "ExpirationDate");
  }

  default RIProgram getLossDateAttachmentProgram() {
    return (RIProgram) StandInFieldStore.get(this, "LossDateAttachmentProgram");
  }

  default entity.RIPolicyAttachment[] getPolicyAttachments() {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods")).getPolicyAttachments();
  }

  default Reinsurable getReinsurable() {
    return (Reinsurable) StandInFieldStore.get(this, "Reinsurable");
  }

  default String getRiskNumber() {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods")).getRiskNumber();
  }

  default RIRiskVersionList getVersionList() {
    return (RIRiskVersionList) StandInFieldStore.get(this, "VersionList");
  }

  default boolean isEffectiveAt(Date date) {
    return ((com.elnovio.pc.domain.product.SimpleEffDatedPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.SimpleEffDatedPublicMethods")).isEffectiveAt(date);
  }

  /**
   * Two versions are identical when they hold the same values in every field that a change carries
   * on to the next version (all but the dates, the version list and the loss-date program, as
   * RIRiskImpl.setFieldValue has it), and their policy attachments pair off as the same.
   */
  default boolean isIdentical(RIRisk riRisk) {
    if (riRisk == null || !StandInFieldStore.sameValues(this, riRisk, "EffectiveDate", "ExpirationDate", "LossDateAttachmentProgram", "VersionList", "PolicyAttachments")) {
      return false;
    }
    RIPolicyAttachment[] theirs = StandInFieldStore.array(riRisk, "PolicyAttachments", RIPolicyAttachment.class);
    RIPolicyAttachment[] mine = StandInFieldStore.array(this, "PolicyAttachments", RIPolicyAttachment.class);
    return mine.length == theirs.length && java.util.Arrays.stream(mine).allMatch(a -> java.util.Arrays.stream(theirs).anyMatch(a::isTheSame));
  }

  default boolean isOverlap(RIAgreement riAgreement) {
    return ((com.elnovio.pc.domain.product.SimpleEffDatedPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.SimpleEffDatedPublicMethods")).isOverlap(riAgreement);
  }

  default void setEffectiveDate(Date date) {
    StandInFieldStore.set(this, "EffectiveDate", date);
  }

  default void setExpirationDate(Date date) {
    StandInFieldStore.set(this, "ExpirationDate", date);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements RIRisk {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
