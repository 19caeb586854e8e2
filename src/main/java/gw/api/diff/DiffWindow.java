package gw.api.diff;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.PolicyPeriod;

import gw.api.effdate.EffDatedUtil;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;

import java.util.Date;
import java.util.List;

// Represents EffDate Version Changes
@PublishInGosu
public class DiffWindow extends DiffItem {
    
    /*
     *  bean is an EffDated that was changed on Branch, preempting prior version(s), and the prior version is
     *  the BasedOn
     */
    public DiffWindow(EffDated bean) {
        // A bean without a BasedOn is rejected with IllegalArgumentException, because the window's
        // end date is the BasedOn's effective date.
        super(bean);
        if (bean.getBasedOnUntyped() == null) {
            throw new IllegalArgumentException("Cannot create a diff window for an EffDated that does not have a BasedOn.");
        }
    }

  // can only safely apply to target if either...
  //    1) the target has no version of this EffDated, the last preempted version is effective at the end of the time
  //        and the target is a future period. In this case, we can simply create the original version
  //    2) the periods match, there were no gaps in the changed EffDated's timeline, and the target has a version
  //        as of the Diff's basedOn's EffectiveDate. 
  
  
    /*
     *  This is the criteria for whether a given window Diff can be applied to a target branch.
     */
    @Override
    public boolean canApplyDiffToBranch(EffDatedBranch branch) {
        // The branch must be a PolicyPeriod, or the cast throws.
        EffDated effDated = (EffDated) getEffDatedBean();
        EffDated targetEffDated = getUnslicedEffDatedBeanByFixedId((PolicyPeriod) branch, effDated.getFixedId());
        if (targetEffDated == null) {
            return isEffectiveAtEnd(getLastPreemptedVersion()) // base version still preempted by new BasedOn
                    && isFuturePeriod(branch); // don't want older versions after current branch point
        } else {
            // if different periods end dates, bail
            if (branch.getPeriodEnd().compareTo(effDated.getBranchUntyped().getPeriodEnd() ) != 0 ) {
                return false;
            }

            // if different starting points, bail
            if ( branch.getPeriodStart().compareTo( effDated.getBranchUntyped().getPeriodStart() ) != 0 ) {
                return false; 
            }
            boolean isChangeContinuous = !effDated.getVersionListUntyped().hasGaps();
            boolean targetExistsOnBasedOnEffectiveDate = (targetEffDated.getVersionListUntyped().getVersionAsOf( effDated.getBasedOnUntyped().getEffectiveDate() ) != null );
            return isChangeContinuous && targetExistsOnBasedOnEffectiveDate;
        }
        
    }

    /*
     *  Applies Change to the target, e.g. by pushing out the targetVersions to result in changes of the necessary granularity.
     *  Note that just because a Diff is applied (and thus meets the contract of characteristics of a diff) doesn't mean that all
     *  the changes come out "as you would expect," particularly if other targetVersions of this row have significant changes between
     *  the selected time window.
     */
    @Override
    public void applyDiffToBranch(EffDatedBranch branch) {
        // Does nothing, and raises no error, when the diff can't be applied.
        if (canApplyDiffToBranch(branch)) {
            EffDated effDated = (EffDated) getEffDatedBean();
            EffDated targetEffDated = getUnslicedEffDatedBeanByFixedId((PolicyPeriod) branch, effDated.getFixedId());
            if (targetEffDated == null) {
                // new branch has no version of this EffDated -- add a clone of the preempted version, sliced, but without a basedOn
                // that will automatically preempt the part of the current branch during the window's date range
                EffDated lastVersion = getLastPreemptedVersion();
                EffDated newVersion = InternalMethods.asEffDatedInternal(lastVersion).cloneIntoBranch(branch);
                // now that we are on branch, slice by the current branch aperture, which should be equal to the effective window as created during compare
                InternalMethods.asEffDatedInternal(newVersion).setEffectiveWindow(branch.getPeriodStart(), branch.getPeriodEnd());
                // break it from the basedOn so that the ss will pick how to save the object (e.g. cancel v. rewrite+preempt)
                InternalMethods.asEffDatedInternal(newVersion).setBasedOnId(null);
            } else {
                // reslice each target version to current expansion date that will push the diffed window to the desired length  
                final EffDatedVersionList versionList = targetEffDated.getVersionListUntyped();
                final List<EffDated> allVersions = versionList.getAllVersionsUntyped();
                Date desiredEffectiveDate = effDated.getEffectiveDate();
                
                Date currentExpansionDate = desiredEffectiveDate;
                
                // this is the earliest extent for a slice during targetVersion expansion 
                Date lastDate = effDated.getBasedOnUntyped().getEffectiveDate();
                  
                // Walks the target versions and stretches the first one at or after the expansion
                // point back to it. Example in day numbers: the desired date is 2, the BasedOn is
                // effective at 5, and the target versions are [1,2) and [4,9). [1,2) starts before
                // 2 and expires before 5, so it is kept. [4,9) is resliced to [2,9), and since 9
                // is not before 5 the walk stops.
                for (int i = 0; i < allVersions.size(); i++) {

                    EffDated currentVersion = (EffDated) allVersions.get(i).getUnslicedUntyped();
                    // note -- have to track these separately because they may get reset below
                    // as needed.
                    Date currentEffectiveDate = currentVersion.getEffectiveDate();
                    Date currentExpirationDate = currentVersion.getExpirationDate();
                    if (currentEffectiveDate.before( currentExpansionDate) ) {
                        // version starts before the current expansion date -- it is not resliced
                        if (currentExpirationDate .before(lastDate)) {
                            // keep walking -- we haven't reached our point yet; only move the pointer forward
                            if (currentExpirationDate.after(currentExpansionDate)) {
                                currentExpansionDate = currentExpirationDate;
                            }
                            continue;
                        } else {
                            // leave -- if it is after the lastDate, is either after, or exactly the same as the old date there is nothing more to do
                            break;
                        }
                    } else {
                        // current slice is inside (equal to or later) than the target sliceDate
                        if (!currentEffectiveDate.equals(currentExpansionDate)) { 
                            // if its current version is not equal, then expand it to the new desired value, unless they are the same, in 
                            // which case we want to leave things untouched
                            currentVersion.setEffectiveWindow( currentExpansionDate, currentExpirationDate );  
                        }
                        // advance pointer to this version's expiration date so that we know the last location used in the branch for a slice 
                        currentExpansionDate = currentExpirationDate;

                        if (currentExpirationDate.after(lastDate) || currentExpirationDate.equals( lastDate )) {
                            // we must check to see if we went past the end date of the BasedOn/Diff range -- if we did
                            // it means we got all the way to the end of the target's end date, and we are done
                            break;
                        }
                    }
                    
                }
            }
        }
    }
    
    /**
     * Returns null when the version list is empty. Otherwise it returns the last entry in the
     * order of getAllVersionsUntyped.
     */
    private EffDated getLastPreemptedVersion() {
        final EffDatedVersionList preemptedVL = getEffDatedBean().getBasedOnUntyped().getVersionListUntyped();
        final List<EffDated> preemptedVersions = preemptedVL.getAllVersionsUntyped();
        return preemptedVersions.isEmpty() ? (EffDated) null : (EffDated) preemptedVersions.get(preemptedVersions.size() - 1);
    }
    
    /**
     * Returns the unsliced form of the first version for the fixed ID on the period, or null when
     * the period has none.
     */
    private EffDated getUnslicedEffDatedBeanByFixedId(PolicyPeriod period, Key fixedId) {
        final EffDatedVersionList vl = EffDatedUtil.createVersionList(period, fixedId );
        List<EffDated> allVersions = vl.getAllVersionsUntyped();
        EffDated result = null;
        if (!allVersions.isEmpty()) {
            result = (EffDated) allVersions.get(0).getUnslicedUntyped();
        }
        return result;
    }
    
}
