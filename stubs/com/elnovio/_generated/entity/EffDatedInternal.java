// Stand-in for the host platform's EffDatedInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Comparator;

/**
 * Most defaults give null, false or empty or do nothing; only the branch key and three setters use
 * the bean.
 */
public interface EffDatedInternal extends KeyableBeanInternal {
  Comparator<? super Object> EFFECTIVE_DATE_COMPARATOR = Comparator.comparing(bean -> ((entity.EffDated) bean).getEffectiveDate(),
      Comparator.nullsFirst(Comparator.naturalOrder()));

  /** The key of the bean's branch, which the query property BranchID matches. */
  default gw.pl.persistence.core.Key getBranchId() {
    return StandInLinks.idOf(this, "Branch");
  }

  default gw.pl.persistence.core.Key getBranchID() {
    return getBranchId();
  }

  default com.elnovio.pl.system.util.DateRange getEffectiveRange() {
    return null;
  }

  default java.util.List<entity.EffDated> getFutureVersions() {
    return java.util.Collections.emptyList();
  }

  default boolean hasFutureVersions() {
    return !getFutureVersions().isEmpty();
  }

  default boolean isSliceChange() {
    return false;
  }

  default boolean isSliceAddedBeforeBasedOn() {
    return false;
  }

  default void mergeForwardFieldValue(gw.lang.reflect.IPropertyInfo property, Object value) {
  }

  default void markAsMerged() {
  }

  default entity.EffDated cloneIntoBranch(entity.EffDatedBranch branch) {
    return null;
  }

  /**
   * Keeps only end, dropping start; the platform sets both dates.
   */
  default void setEffectiveWindow(com.elnovio.pl.system.util.DateRange range, java.util.Date start, java.util.Date end) {
    ((entity.KeyableBean) this).setFieldValue("EffectiveWindow", end);
  }

  default void setEffectiveWindow(java.util.Date start, java.util.Date end) {
    ((entity.KeyableBean) this).setFieldValue("EffectiveWindow", end);
  }

  default void setBasedOnId(gw.pl.persistence.core.Key basedOnId) {
    ((entity.KeyableBean) this).setFieldValue("BasedOnId", basedOnId);
  }

  default java.util.Set<gw.lang.reflect.IPropertyInfo> getChangedFields(entity.EffDated baseVersion) {
    return null;
  }

  default boolean isAutoSplit() {
    return false;
  }
}
