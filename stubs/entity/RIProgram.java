// Stand-in for the host platform's RIProgram: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.List;
import typekey.RICoverageGroupType;

public interface RIProgram extends com.elnovio._generated.entity.RIProgramInternal, KeyableBean {
  EntityTypeReference<RIProgram> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIProgram");
  EntityPropertyInfoReference<IColumnPropertyInfo> CEDINGRECALCEXPIRATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CedingRecalcExpirationDate");
  DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("EffectiveDate", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "EffectiveDate");
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<IColumnPropertyInfo> REQUIRESRECALCULATION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RequiresRecalculation");
  EntityPropertyInfoReference<IEntityPropertyInfo> RESPONSIBLEUSER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ResponsibleUser");
  EntityPropertyInfoReference<IColumnPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Status");


  default void addTreaty(Treaty treaty) {
    ((com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods")).addTreaty(treaty);
  }

  default Date getCedingRecalcExpirationDate() {
    return (Date) StandInFieldStore.get(this, "CedingRecalcExpirationDate");
  }

  default List<RICoverageGroupType> getCoverageGroups() {
    return ((com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods")).getCoverageGroups();
  }

  default typekey.Currency getCurrency() {
    return (typekey.Currency) StandInFieldStore.get(this, "Currency");
  }

  default java.util.Date getEffectiveDate() {
    return (java.util.Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  default Date getExpirationDate() {
    return (Date) StandInFieldStore.get(this, "ExpirationDate");
  }

  default java.util.List<entity.RIAgreement> getLossDateAttachmentTreaties() {
    return ((com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods")).getLossDateAttachmentTreaties();
  }

  default ProgramTreaty[] getProgramTreaties() {
    return StandInFieldStore.array(this, "ProgramTreaties", ProgramTreaty.class);
  }

  default ProgramCoverageGroup[] getRICoverageGroups() {
    return StandInFieldStore.array(this, "RICoverageGroups", ProgramCoverageGroup.class);
  }

  default boolean isActive() {
    Object value = StandInFieldStore.get(this, "Active");
    return value == null ? false : (Boolean) value;
  }

  /**
   * An unset value gives false in this stub, where the platform's Boolean getter gives null.
   */
  default Boolean isRequiresRecalculation() {
    Object value = StandInFieldStore.get(this, "RequiresRecalculation");
    return value == null ? false : (Boolean) value;
  }

  /** The stand-in keeps one version of a bean: it is its own latest values. */
  default RIProgram refresh() {
    return this;
  }

  default void setRequiresRecalculation(boolean b) {
    StandInFieldStore.set(this, "RequiresRecalculation", b);
  }

  default void setResponsibleUser(User user) {
    StandInFieldStore.set(this, "ResponsibleUser", user);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements RIProgram {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }

    /** A new bean with the same key and values, in no bundle yet. */
    @Override
    public RIProgram cloneBeanForBundleTransfer() {
      return StandInFieldStore.copy(this, new Instance());
    }
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  default void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  default void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
