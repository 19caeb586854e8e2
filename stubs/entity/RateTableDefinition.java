// Stand-in for the host platform's RateTableDefinition: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.List;

/**
 * RateTableDefinition is an interface whose default methods carry all the behavior, so any class
 * that implements it, such as the nested Instance, reads and writes its values through
 * StandInFieldStore. getIntrinsicType returns the RateTableDefinition type whatever the class, and
 * the Factors and MatchOps arrays read as empty when unset. Precision, scale and sorted match ops
 * go to the RateTableDefinitionPublicMethods object from StandInDelegates.
 * cloneBeanForBundleTransfer copies the values into a new Instance.
 */
public interface RateTableDefinition extends KeyableBean {
  EntityTypeReference<RateTableDefinition> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateTableDefinition");
  EntityPropertyInfoReference<IArrayPropertyInfo> FACTORS_PROP = new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Factors");
  DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  EntityPropertyInfoReference<IArrayPropertyInfo> MATCHOPS_PROP = new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "MatchOps");
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> TABLECODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "TableCode");

  /** Every bean of this entity, whatever class holds it, is of the entity type RateTableDefinition. */
  @Override
  default gw.entity.IEntityType getIntrinsicType() {
    return TYPE.get();
  }

  /** A copy of the bean with all its values, for another bundle. */
  default RateTableDefinition cloneBeanForBundleTransfer() {
    return StandInFieldStore.copy(this, new Instance());
  }

  default RateTableArgumentSourceSet[] getArgumentSourceSets() {
    return StandInFieldStore.array(this, "ArgumentSourceSets", RateTableArgumentSourceSet.class);
  }


  default Integer getColumnPrecision(String s) {
    return ((com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods")).getColumnPrecision(s);
  }

  default Integer getColumnScale(String o) {
    return ((com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods")).getColumnScale(o);
  }

  default String getEntityName() {
    return (String) StandInFieldStore.get(this, "EntityName");
  }

  default RateTableColumn[] getFactors() {
    // An array property that was never set is empty.
    Object value = StandInFieldStore.get(this, "Factors");
    return value == null ? new RateTableColumn[0] : (RateTableColumn[]) value;
  }

  default RateTableMatchOp[] getMatchOps() {
    Object value = StandInFieldStore.get(this, "MatchOps");
    return value == null ? new RateTableMatchOp[0] : (RateTableMatchOp[]) value;
  }

  default String getPolicyLine() {
    return (String) StandInFieldStore.get(this, "PolicyLine");
  }

  default entity.RateTableMatchOp[] getSortedMatchOpArray() {
    return ((com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods")).getSortedMatchOpArray();
  }

  default java.util.List<entity.RateTableMatchOp> getSortedMatchOps() {
    return ((com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods")).getSortedMatchOps();
  }

  default String getTableCode() {
    return (String) StandInFieldStore.get(this, "TableCode");
  }

  /** A definition shows its table's name. */
  default String getDisplayName() {
    return getTableName();
  }

  default String getTableName() {
    return (String) StandInFieldStore.get(this, "TableName");
  }

  default Date getUpdateTime() {
    return (Date) StandInFieldStore.get(this, "UpdateTime");
  }

  default void removeFromArgumentSourceSets(RateTableArgumentSourceSet rateTableArgumentSourceSet) {
    StandInFieldStore.removeFrom(this, "ArgumentSourceSets", rateTableArgumentSourceSet);
  }

  default void setTableCode(String s) {
    StandInFieldStore.set(this, "TableCode", s);
  }

  default void setTableName(String s) {
    StandInFieldStore.set(this, "TableName", s);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements RateTableDefinition {
  }
}
