/*
 * Diff entry for a bean treated as added; it can always be applied to another branch by cloning
 * the bean's versions into it. For a future-period branch only the last version is cloned, and
 * only if it is effective at the source branch's end. Otherwise every version overlapping the
 * target period is cloned and clipped to that period.
 */
package gw.api.diff;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.effdate.EffDatedVersionList;

import java.util.Date;
import java.util.List;

@PublishInGosu
public class DiffAdd extends DiffItem {
  public DiffAdd(KeyableBean bean) {
    super(bean);
  }

  public boolean isSliceEdit() {
    // true if this bean is part of a slice edit (i.e. this is the first version of a slice that's being edited)
    if (!isEffDated()) {
      return false;
    }
    // A slice edit is detected when this version starts exactly at the branch's edit effective
    // date.
    return getEffDatedBean().getEffectiveDate().equals(getEditEffectiveDate());
  }

  @Override
  public boolean canApplyDiffToBranch(EffDatedBranch branch) {
    return true;
  }

  public void applyDiffToBranch(EffDatedBranch applyTo) {
    EffDatedVersionList preemptedVL = (EffDatedVersionList) getEffDatedBean().getVersionListUntyped();
    List<EffDated> preemptedVersions = preemptedVL.getAllVersionsUntyped();
    if (!preemptedVersions.isEmpty()) {
      if (isFuturePeriod(applyTo)) {
        EffDated lastVersion = preemptedVersions.get(preemptedVersions.size() - 1);
        // The clone's window is then set to span the whole target period.
        if (isEffectiveAtEnd(lastVersion)) {
          // Clone last slice into branch
          EffDated newVersion = (EffDated) InternalMethods.asEffDatedInternal(lastVersion).cloneIntoBranch(applyTo);
          // And then extend its effective date
          InternalMethods.asEffDatedInternal(newVersion).setEffectiveWindow(InternalMethods.asEffDatedInternal(lastVersion).getEffectiveRange(), applyTo.getPeriodStart(), applyTo.getPeriodEnd());
        }
      } else {
        for (EffDated preemptedVersion : preemptedVersions) {
          boolean expAfterStart = preemptedVersion.getExpirationDate().after(applyTo.getPeriodStart());
          boolean effBeforeEnd = preemptedVersion.getEffectiveDate().before(applyTo.getPeriodEnd());
          boolean effBeforeStart = preemptedVersion.getEffectiveDate().before(applyTo.getPeriodStart());
          boolean expAfterEnd = preemptedVersion.getExpirationDate().after(applyTo.getPeriodEnd());

          // Overlap test: the version expires after the period starts and begins before it ends.
          if (expAfterStart && effBeforeEnd) {
            EffDated newVersion = (EffDated) InternalMethods.asEffDatedInternal(preemptedVersion).cloneIntoBranch(applyTo);
            // Only versions crossing a period boundary are clipped. Example: a version from day 1
            // to day 100 in a period from 10 to 50 becomes 10 to 50, while one from 20 to 30 keeps
            // its window.
            if (effBeforeStart || expAfterEnd) {
              Date newEff = effBeforeStart ? applyTo.getPeriodStart() : newVersion.getEffectiveDate();
              Date newExp = expAfterEnd ? applyTo.getPeriodEnd() : newVersion.getExpirationDate();
              InternalMethods.asEffDatedInternal(newVersion).setEffectiveWindow(InternalMethods.asEffDatedInternal(preemptedVersion).getEffectiveRange(), newEff, newExp);
            }
          }
        }
      }
    }
  }

  /**
   * Counts as out-of-sequence when the bean was not slice-merged and has later versions.
   */
  public boolean isOOSChange() {
    return notMergedAndHasFutureVersions();
  }
}
