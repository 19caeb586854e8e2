/*
 * Records the removal of a bean and applies it to another branch by removing the slice that
 * getSliceAtExpirationDate finds there.
 */
package gw.api.diff;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;

import gw.lang.PublishInGosu;

/**
 * Represent the removal of an object.
 */
@PublishInGosu
public class DiffRemove extends DiffItem {

  public DiffRemove(KeyableBean bean) {
    super(bean);
  }

  @Override
  public boolean isSliceEdit() {
    if (!isEffDated()) {
      return false;
    }
    // The removal counts as a slice edit only when the bean expires exactly at the edit's
    // effective date.
    return getEffDatedBean().getExpirationDate().equals(getEditEffectiveDate());
  }

  @Override
  public boolean canApplyDiffToBranch(EffDatedBranch applyTo) {
    return getSliceAtExpirationDate(applyTo) != null;
  }

  @Override
  public void applyDiffToBranch(EffDatedBranch applyTo) {
    EffDated newVersion = getSliceAtExpirationDate(applyTo);
    // With no matching slice, the call does nothing rather than throwing.
    if (newVersion != null) {
      newVersion.remove();
    }
  }

}
