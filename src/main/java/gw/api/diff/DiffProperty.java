package gw.api.diff;

import com.google.common.base.Objects;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import com.elnovio.pl.system.entity.proxy.ScalableUtil;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateRange;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.List;

import typekey.EffDatedChangeType;

/**
 * Representation of a property or field whose value has changed.
 */
@PublishInGosu
public class DiffProperty extends DiffItem {

  /** The field that changed. */
  private IPropertyInfo _property;

  /** The base version of the bean that changed. */
  private KeyableBean _basedOn;

  /**
   * The based-on version may be null; the two-argument constructor passes null. The property must
   * not be null, because equals and hashCode call it directly.
   */
  public DiffProperty(KeyableBean bean, KeyableBean basedOn, IPropertyInfo property) {
    super(bean);
    _property = property;
    _basedOn = basedOn;
  }

  public DiffProperty(KeyableBean bean, IPropertyInfo property) {
    this(bean, null, property);
  }

  /**
   * The based-on version comes from the bean's own untyped based-on reference, cast to
   * KeyableBean.
   */
  public DiffProperty(EffDated bean, IPropertyInfo field) {
    this(bean, (KeyableBean) bean.getBasedOnUntyped(), field);
  }

  @Override
  public boolean isSliceEdit() {
    if (!isEffDated()) {
      return false;
    }
    // A scalable column counts as slice-edited only if its new value differs from the old value
    // minus the amount adjusted over the dates between the based-on start and this slice's start.
    // A value equal to that comes from the scaling, not from an edit. This path casts the based-on
    // version to EffDated, so it must be non-null.
    if (couldBeSliceEdit(getEffDatedBean())) {
      if (isScalable()) {
        Number newValue = (Number) getPropertyValue(getEffDatedBean());
        Number oldValue = (Number) getPropertyValue(getBasedOn());
        Number expectedNewValue = ScalableUtil.subtract(oldValue, ScalableUtil.adjustScalableColumn(getEffDatedBean(), getPropertyInfo(), oldValue, InternalMethods.asEffDatedInternal((EffDated) getBasedOn()).getEffectiveRange(), DateRange.allDatesBetween(((EffDated) getBasedOn()).getEffectiveDate(), getEffDatedBean().getEffectiveDate())));
        return !Objects.equal(newValue, expectedNewValue);
      }
      return true;
    }
    return false;
  }

  /**
   * Actual Java property that has changed.
   * @return  The property that changed.
   */
  public IPropertyInfo getPropertyInfo() {
    return _property;
  }

  /**
   * Version from which the changed bean was derived.
   * @return  The base version of the bean that changed. Can be null.
   */
  public KeyableBean getBasedOn() {
    return _basedOn;
  }

  /**
   * Check whether the diff can be applied to a new bean in the given branch.
   * @param applyTo   The branch to apply the diff to.
   * @return  True if the bean currently exists in the branch and there isn't a conflict that would prevent it from being applied.
   */
  @Override
  public boolean canApplyDiffToBranch(EffDatedBranch applyTo) {
    if (!isEffDated()) {
      return false;
    }
    if (isMergeChange()) {
      // Merge changes should not be applied.
      return false;
    }

    // The bean must have a slice at the effective date in the target branch, or nothing can
    // receive the value.
    EffDated newVersion = getSliceAtEffectiveDate(applyTo);
    if (newVersion == null) {
      return false;
    }
    // The slice-edit test comes before the period tests. Slice edits bypass the range match that
    // non-slice changes need.
    if (isSliceEdit()) {
      // Slice edits can always be applied.
      return true;
    }
    if (isFuturePeriod(applyTo)) {
      // Non-slice changes to future periods can be applied.
      return true;
    }
    if (applyTo.isNewPeriod()) {
      return true;
    }
    // When non-slice changes are being applied, the effective date and expiration date must match.
    return isEffectiveRangeEqual(newVersion);
  }

  @Override
  public void applyDiffToBranch(EffDatedBranch applyTo) {
    if (!isEffDated()) {
      throw new IllegalArgumentException("Can't apply merge change");
    }

    if (isMergeChange()) {
      throw new IllegalArgumentException("Can't apply merge change");
    }

    // This throws rather than returning false, so check canApplyDiffToBranch first.
    EffDated newVersion = getSliceAtEffectiveDate(applyTo);
    if (newVersion != null) {
      if (isSliceEdit()) {
        applySliceEdit(applyTo, newVersion);
      } else {
        applyNonSliceEdit(applyTo, newVersion);
      }
    } else {
      throw new IllegalArgumentException("Can't apply because bean not in branch?");
    }
  }

  @Override
  public boolean isMergeChange() {
    if (!isEffDated()) {
      return false;
    }
    return EffDatedChangeType.TC_MERGE.get().equals(getEffDatedBean().getChangeType());
  }

  @Override
  public boolean isOOSChange() {
    // Only a slice edit can be an out-of-sequence change. It also needs future versions that it
    // has not been merged into.
    if (!isSliceEdit()) {
      return false;
    }
    return notMergedAndHasFutureVersions();
  }

  @Override
  public boolean isOOSConflict() {
    // Scalable columns are never reported as OOS conflicts.
    if (isScalable()) {
      return false;
    }
    if (isOOSChange()) {
      EffDated bean = getEffDatedBean();
      // This stops at the first conflicting future version.
      for (EffDated futureVersion : InternalMethods.asEffDatedInternal(bean).getFutureVersions()) {
        if (isOOSConflict(futureVersion)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean canMergeOOSChange() {
    // Scalable columns are never merged forward. This matches isOOSConflict, which never reports
    // them.
    return super.canMergeOOSChange() && !isScalable();
  }

  @Override
  public void mergeOOSChange() {
    mergeOOSChange(false);
  }

  @Override
  public void mergeOOSChangeToFirstConflict() {
    mergeOOSChange(true);
  }

  /**
   * List the future versions whose value conflicts with this change.
   * @return  The list of versions.
   */
  public List<EffDated> getOOSConflictingVersions() {
    List<EffDated> futureConflicts = new ArrayList<EffDated>();
    EffDated bean = getEffDatedBean();
    for (EffDated futureVersion : InternalMethods.asEffDatedInternal(bean).getFutureVersions()) {
      if (isOOSConflict(futureVersion)) {
        futureConflicts.add(futureVersion);
      }
    }
    return futureConflicts;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    DiffProperty that = (DiffProperty) o;

    if (!Objects.equal(_basedOn, that._basedOn)) {
      return false;
    }
    if (!_property.equals(that._property)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This uses the same fields as equals, so equal diffs hash alike.
    result = 31 * result + _property.hashCode();
    result = 31 * result + (_basedOn != null ? _basedOn.hashCode() : 0);
    return result;
  }

  private static boolean isEffectiveRangeEqualPeriodRange(EffDated bean) {
    return InternalMethods.asEffDatedInternal(bean).getEffectiveRange().equals(InternalMethods.asEffDatedBranchInternal(bean.getBranchUntyped()).getPeriodRange());
  }

  private boolean isEffectiveRangeEqual(EffDated bean) {
    return InternalMethods.asEffDatedInternal(getEffDatedBean()).getEffectiveRange().equals(InternalMethods.asEffDatedInternal(bean).getEffectiveRange());
  }

  private boolean isScalable() {
    return getPropertyInfo() instanceof IColumnPropertyInfo && InternalMethods.asIColumnPropInfoInternal((IColumnPropertyInfo) getPropertyInfo()).isScalable();
  }

  private boolean couldBeSliceEdit(EffDated bean) {
    return InternalMethods.asEffDatedInternal(bean).isSliceChange() || InternalMethods.asEffDatedInternal(bean).isSliceAddedBeforeBasedOn();
  }

  private void applySliceEdit(EffDatedBranch applyTo, EffDated newVersion) {
    // For a future period, a slice edit is applied only when it reaches the end of history,
    // directly or through an out-of-sequence merge. Otherwise it is skipped without error.
    if (isFuturePeriod(applyTo)) {
      if (isEffectiveAtEnd() || isOOSChangeMergedToEnd()) {
        setField(newVersion);
      }
    } else {
      setField(newVersion);
    }
  }

  /**
   * Check to see if this bean was slice edited to the end of history and then merged forward, leaving a slice merge.
   * @return  True if the slice merge is a result of a slice edit and subsequent OOS merge.
   */
  private boolean isOOSChangeMergedToEnd() {
    // The bean must be slice-merged and still have future versions. The last version must be a
    // merge at the end that holds the same value.
    if(EffDatedChangeType.TC_SLICE_MERGED.get().equals(getEffDatedBean().getChangeType()) && InternalMethods.asEffDatedInternal(getEffDatedBean()).hasFutureVersions()) {
      EffDatedVersionListImpl endVL = (EffDatedVersionListImpl) getEffDatedBean().getVersionListUntyped();
      EffDated lastVersion = endVL.getLastVersion(false);
      if ( isEffectiveAtEnd(lastVersion) && EffDatedChangeType.TC_MERGE.get().equals(lastVersion.getChangeType())) {
        // Check to see if that last version being merge is due to that top slice being sliced merged
        Object changedBeanValue = getPropertyValue(getEffDatedBean());
        Object lastVersionBeanValue = getPropertyValue(lastVersion);
        if (org.apache.commons.lang.ObjectUtils.equals(changedBeanValue, lastVersionBeanValue)) {
          return true;
        }
      }
    }
    return false;
  }

  private void applyNonSliceEdit(EffDatedBranch applyTo, EffDated newVersion) {
    // This works on the unsliced version, so splits and range checks see its full span.
    newVersion = (EffDated) newVersion.getUnslicedUntyped();
    if (isFuturePeriod(applyTo)) {
      if (isEffectiveAtEnd()) {
        setField(newVersion);
      }
    } else if (applyTo.isNewPeriod()) {
      // In a new period, the version must still cover the whole period range. Then it is split at
      // the changed bean's effective date, so the value lands only from that date on.
      if (isEffectiveRangeEqualPeriodRange(newVersion)) {
        newVersion = (EffDated) newVersion.splitUntyped(getEffDatedBean().getEffectiveDate());
        if (!getEffDatedBean().getExpirationDate().equals(newVersion.getExpirationDate())) {
          newVersion.splitUntyped(getEffDatedBean().getExpirationDate());
        }
        setField(newVersion);
      } else {
        throw new IllegalArgumentException("Can't apply because bean already split?");
      }
    } else {
      if (isEffectiveRangeEqual(newVersion)) {
        setField(newVersion);
      } else {
        throw new IllegalArgumentException("Can't apply because effective dates don't match?");
      }
    }
  }

  private void setField(KeyableBean newVersion) {
    IPropertyInfo property = getPropertyInfo();
    // The value always comes from the changed bean and is written to the target version.
    Object newValue = getPropertyValue(getBean());
    if (property instanceof IEntityPropertyInfo) {
      newVersion.setFieldValue((IEntityPropertyInfo) property, newValue);
    } else {
      property.getAccessor().setValue(newVersion, newValue);
    }
  }

  private boolean isOOSConflict(EffDated futureVersion) {
    EffDated bean = getEffDatedBean();
    Object futureValue = getPropertyValue(futureVersion);
    Object changedBeanValue = getPropertyValue(bean);
    Object basedOnValue = getPropertyValue(getBasedOn());
    if (futureVersion.getEffectiveDate().equals(((EffDated) getBasedOn()).getEffectiveDate())) {
      // The future version starts where the based-on version starts, so any difference from the changed value is a conflict.
      return !org.apache.commons.lang.ObjectUtils.equals(changedBeanValue, futureValue);
    } else {
      // Otherwise a future version conflicts only if its value differs from both the changed and
      // the based-on values. For example, with based-on 10 and changed 20, a future 10 is just
      // unedited, but a future 30 conflicts.
      return !org.apache.commons.lang.ObjectUtils.equals(changedBeanValue, futureValue) &&
             !org.apache.commons.lang.ObjectUtils.equals(basedOnValue, futureValue);
    }
  }

  private void mergeOOSChange(boolean toFirstConflict) {
    if (!canMergeOOSChange()) {
      throw new IllegalArgumentException("Can only merge OOS change");
    }
    // Stopping at a conflict applies only when one exists. Versions from the first conflict onward
    // keep their values, and the bean is marked merged either way.
    toFirstConflict = toFirstConflict && isOOSConflict();
    EffDated bean = getEffDatedBean();
    for (EffDated futureVersion : InternalMethods.asEffDatedInternal(bean).getFutureVersions()) {
      if (toFirstConflict && isOOSConflict(futureVersion)) {
        break;
      }
      InternalMethods.asEffDatedInternal(futureVersion).mergeForwardFieldValue(getPropertyInfo(), getPropertyValue(bean));
    }
    InternalMethods.asEffDatedInternal(bean).markAsMerged();
  }

  private Object getPropertyValue(Bean bean) {
    IPropertyInfo property = getPropertyInfo();
    Object value;
    if (property instanceof IEntityPropertyInfo) {
      // Entity properties are read as raw field values, not through the property accessor.
      value = InternalMethods.asBeanInternal(bean).getRawFieldValue((IEntityPropertyInfo) property);
    } else {
      value = property.getAccessor().getValue(bean);
    }
    return value;
  }
}
