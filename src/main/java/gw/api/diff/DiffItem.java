/*
 * Base class for one entry in a bean difference list, holding the bean, an optional path and a
 * free-form value map. Kinds are told apart by instanceof checks, and the defaults refuse branch
 * application and out-of-sequence merges by returning false or throwing. Helpers find the matching
 * slice of the bean in another branch and test effectivity, and compareTo gives a display order by
 * kind, type names, fixed ID, window, ID and property name.
 */
package gw.api.diff;

import com.elnovio.pl.domain.persistence.core.effdate.impl.EffDatedDiffItem;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.effdate.EffDatedKey;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.EffDatedChangeType;

@PublishInGosu
public abstract class DiffItem implements Comparable, EffDatedDiffItem {
  private KeyableBean _bean;
  private List<DiffPathElement> _path;
  /**
   * Raw map that nothing here fills; holders of the item populate it through getValueMap.
   */
  private Map _valueMap;

  protected DiffItem(KeyableBean bean) {
    _bean = bean;
    _path = null;
    _valueMap = new HashMap();
  }

  public KeyableBean getBean() {
    // Stores the bean returned by the shared read-only bundle, so the check succeeds at most once
    // per item.
    if (_bean.getBundle() == null) {
      // A retired bean shouldn't be in an extension point or in GUIs so if it's retired, we wrap
      // it in a read-only bundle here
      _bean = ReadOnlyBundle.getSharedInstance().add(_bean);
    }
    return _bean;
  }

  public boolean isEffDated() {
    return getBean() instanceof EffDated;
  }

  public EffDated getEffDatedBean() {
    return (EffDated) getBean();
  }

  public boolean canApplyDiffToBranch(EffDatedBranch branch) {
    return false;
  }

  public void applyDiffToBranch(EffDatedBranch branch) {
    throw new IllegalArgumentException("Can't apply change to branch");
  }

  public boolean isOOSChange() {
    return false;
  }

  public boolean isOOSConflict() {
    return false;
  }

  public boolean isMergeChange() {
    return false;
  }

  /**
   * Defaults to isOOSChange, so a subclass that overrides only that method is reported as
   * mergeable.
   */
  public boolean canMergeOOSChange() {
    return isOOSChange();
  }

  public void mergeOOSChange() {
    throw new IllegalArgumentException("Can only merge OOS change");
  }

  public void mergeOOSChangeToFirstConflict() {
    throw new IllegalArgumentException("Can only merge OOS change");
  }

  public boolean isProperty() {
    return this instanceof DiffProperty;
  }

  public DiffProperty asProperty() {
    return (DiffProperty) this;
  }

  public boolean isAdd() {
    return this instanceof DiffAdd;
  }

  public DiffAdd asAdd() {
    return (DiffAdd) this;
  }

  public boolean isRemove() {
    return this instanceof DiffRemove;
  }

  public DiffRemove asRemove() {
    return (DiffRemove) this;
  }

  public boolean isWindow() {
    return this instanceof DiffWindow;
  }

  public DiffWindow asWindow() {
    return (DiffWindow) this;
  }

  public boolean isSliceEdit() {
    return false;
  }

  /**
   * Equality and hashCode use only the class and the bean, so two items of the same kind on the
   * same bean are equal even if their paths or properties differ.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DiffItem diffItem = (DiffItem) o;

    if (!getBean().equals(diffItem.getBean())) return false;
    
    return true;
  }

  public int hashCode() {
    return getBean().hashCode();
  }

  /**
   * Compares the DiffItem for display ordering.
   *
   * @param o The object to compare.
   * @return a negative integer, zero, or a positive integer as this diff item is less than, equal to, or greater than
   *         the specified diff item.
   */
  public int compareTo(Object o) {
    DiffItem diff = (DiffItem) o;
    // Kind comes first: adds (0), property changes (1), removes (2), then anything else (3).
    int i = Integer.valueOf(sortOrder()).compareTo(Integer.valueOf(diff.sortOrder()));
    if (i == 0) {
      // Ties break on the root type name, then on the concrete type name.
      i = getBean().getIntrinsicType().getRootType().getRelativeName().compareTo(diff.getBean().getIntrinsicType().getRootType().getRelativeName());
      if (i == 0) {
        i = getBean().getIntrinsicType().getRelativeName().compareTo(diff.getBean().getIntrinsicType().getRelativeName());
        if (i == 0) {
          // For effective-dated beans, a shared fixed ID groups the versions together, ordered by
          // effective date and then by expiration date.
          if (isEffDated()) {
            i = Long.compare(getEffDatedBean().getFixedId().getValue(), diff.getEffDatedBean().getFixedId().getValue());
            if (i == 0) {
              i = getEffDatedBean().getEffectiveDate().compareTo(diff.getEffDatedBean().getEffectiveDate());
              if (i == 0) {
                i = getEffDatedBean().getExpirationDate().compareTo(diff.getEffDatedBean().getExpirationDate());
              }
            }
          }
          if (i == 0) {
            i = Long.compare(getBean().getID().getValue(), diff.getBean().getID().getValue());
            // Property items on the same bean are finally ordered by property name.
            if (i == 0 && this.isProperty()) {
              i = this.asProperty().getPropertyInfo().getName().compareTo(diff.asProperty().getPropertyInfo().getName());
            }
          }
        }
      }
    }

    return i;
  }

  public List<DiffPathElement> getPath() {
    return _path;
  }

  public void setPath(List<DiffPathElement> path) {
    _path = path;
  }

  public Map getValueMap() {
    return _valueMap;
  }

  protected EffDated getSliceAtEffectiveDate(EffDatedBranch applyTo) {
    return getSlice(applyTo, getEffDatedBean().getEffectiveDate());
  }

  protected EffDated getSliceAtExpirationDate(EffDatedBranch applyTo) {
    return getSlice(applyTo, getEffDatedBean().getExpirationDate());
  }

  protected EffDated getSlice(EffDatedBranch applyTo, Date asOfDate) {
    // A future-period target is read at its period start, whatever date was passed.
    if (isFuturePeriod(applyTo)) {
      asOfDate = applyTo.getPeriodStart();
    }

    // Builds the version list for this bean's fixed ID within the target branch, then narrows the
    // version found to its slice at the date; the result stays null when no version is found.
    EffDatedKey effDatedKey = new EffDatedKey(applyTo.getID(), getEffDatedBean().getFixedId());
    EffDatedVersionListImpl vl = new EffDatedVersionListImpl(applyTo.getBundle(), effDatedKey);
    EffDated newVersion = (EffDated) vl.getVersionAsOf(asOfDate);
    if (newVersion != null) {
      newVersion = (EffDated) newVersion.getSliceUntyped(asOfDate);
    }
    return newVersion;
  }

  protected boolean isFuturePeriod(EffDatedBranch applyTo) {
    EffDatedBranch currentBranch = getEffDatedBean().getBranchUntyped();
    return InternalMethods.asEffDatedBranchInternal(currentBranch).isFuturePeriod(applyTo);
  }

  protected boolean isEffectiveAtEnd() {
    return isEffectiveAtEnd(getEffDatedBean());
  }

  /**
   * Tests effectivity at the branch's cancellation date if the branch is canceled, otherwise at
   * its period end, after converting that date with getTraversalDate.
   */
  protected static boolean isEffectiveAtEnd(EffDated bean) {
    if (bean == null) {
      return false;
    }

    EffDatedBranch branch = bean.getBranchUntyped();
    Date lastDate = branch.isCanceled() ? branch.getCancellationDate() : branch.getPeriodEnd();
    lastDate = EffDatedBeanProxy.getTraversalDate(lastDate);
    return bean.isEffective(lastDate);
  }

  protected Date getEditEffectiveDate() {
    return getEffDatedBean().getBranchUntyped().getEditEffectiveDate();
  }

  protected boolean notMergedAndHasFutureVersions() {
    // Uses the change type's original value rather than the current one, so edits made since then
    // do not change the answer.
    EffDatedChangeType changeType = (EffDatedChangeType) getEffDatedBean().getOriginalValue(EffDated.CHANGETYPE_DYNPROP.get(getEffDatedBean().getIntrinsicType()));
    if (EffDatedChangeType.TC_SLICE_MERGED.get().equals(changeType)) {
      return false;
    }

    return InternalMethods.asEffDatedInternal(getEffDatedBean()).hasFutureVersions();
  }

  private int sortOrder() {
    if (isAdd()) {
      return 0;
    } else if (isProperty()) {
      return 1;
    } else if (isRemove()) {
      return 2;
    } else {
      return 3;
    }
  }

}
