// Stand-in for the host platform's RateTableDefinition: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.List;

public interface RateTableDefinition {
  EntityPropertyInfoReference FACTORS_PROP = null;
  DynamicEntityPropertyInfoReference ID_DYNPROP = null;
  EntityPropertyInfoReference MATCHOPS_PROP = null;
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = null;
  EntityPropertyInfoReference TABLECODE_PROP = null;
  EntityTypeReference<RateTableDefinition> TYPE = null;

  default RateTableArgumentSourceSet[] getArgumentSourceSets() {
    return null;
  }


  default Integer getColumnPrecision(String s) {
    return null;
  }

  default Integer getColumnScale(Object o) {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default String getEntityName() {
    return null;
  }

  default RateTableColumn[] getFactors() {
    return null;
  }

  default Key getID() {
    return null;
  }

  default RateTableMatchOp[] getMatchOps() {
    return null;
  }

  default String getPolicyLine() {
    return null;
  }

  default Iterable<RateTableMatchOp> getSortedMatchOpArray() {
    return null;
  }

  default List getSortedMatchOps() {
    return null;
  }

  default String getTableCode() {
    return null;
  }

  default String getTableName() {
    return null;
  }

  default Date getUpdateTime() {
    return null;
  }

  default boolean isNew() {
    return false;
  }

  default void removeFromArgumentSourceSets(RateTableArgumentSourceSet rateTableArgumentSourceSet) {
  }

  default void setTableCode(String s) {
  }

  default void setTableName(String s) {
  }
}
