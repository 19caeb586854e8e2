/*
 * Declares the Java-side methods that a policy line entity exposes publicly and publishes to Gosu.
 * Some methods query the line's clauses, coverages, exclusions, conditions, coverables and covered
 * or official-ID states. Others give access to the line's costs, cost version lists and
 * transactions. The rest check whether a location, named insured, contact or building can be
 * deleted, or act as hooks for location, named insured, period window and branch events. Several
 * entries only point to the matching PolicyLine entity method for their contract.
 */
package gw.api.policy;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Building;
import entity.Clause;
import entity.Contact;
import entity.Cost;
import entity.Coverable;
import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;
import entity.PolicyLocation;
import entity.PolicyNamedInsured;
import entity.PolicyPeriod;
import entity.PolicyPriNamedInsured;
import entity.ScheduledItem;
import entity.Transaction;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;

import java.util.Date;
import java.util.List;
import java.util.Set;

import typekey.Jurisdiction;
import typekey.State;

@PublishInGosu
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface PolicyLineJavaMethods {
  public Jurisdiction[] getCoveredStates();

  /**
   * These query methods return arrays, not collections, so callers index the results directly.
   */
  public Clause[] getAllClauses();

  public Coverage[] getAllCoverages();

  public Exclusion[] getAllExclusions();

  public PolicyCondition[] getAllConditions();

  public void syncComputedValues();

  public State[] getOfficialIDStates();

  /**
   * @see entity.PolicyLine#initialize()
   */
  public void initialize();

  /**
   * Costs are offered both as a Set of beans and as effective-dated version lists, so a caller can
   * use either view.
   */
  public Set<Cost> getCosts();

  public Iterable<EffDatedVersionList> getCostVLs();

  public Set<Transaction> getTransactions();

  /**
   * @see entity.PolicyLine#canSafelyCEED
   */
  public boolean canSafelyCEED();

  /**
   * Each canSafelyDelete method returns a String rather than a boolean, which lets an
   * implementation return text about the given location, named insured, contact or building.
   */
  public String canSafelyDeleteLocation(PolicyLocation location);

  public String canSafelyDeleteNamedInsured(PolicyNamedInsured namedInsured);

  public String canSafelyDeleteExistingContact(Contact contact);

  public List<ScheduledItem> getAllCurrentAndFutureScheduledItems();

  /**
   * @see entity.PolicyLine#isUnusedLocationCleanupEnabled
   */
  public boolean isUnusedLocationCleanupEnabled();

  /**
   * @see entity.PolicyLine#checkLocationInUse
   */
  @Deprecated
  public boolean checkLocationInUse(PolicyLocation location);

  /**
   * @see entity.PolicyLine#getLocationsInUseOnOrAfterSliceDate
   */
  public Set<Key> getLocationsInUseOnOrAfterSliceDate();

  /**
   * @see entity.PolicyLine#onPrimaryLocationCreation
   */
  public void onPrimaryLocationCreation(PolicyLocation location);

  /**
   * @see entity.PolicyLine#preLocationDelete
   */
  public void preLocationDelete(PolicyLocation location);

  /**
   * @see entity.PolicyLine#canSafelyDeleteBuilding
   */
  public String canSafelyDeleteBuilding(Building building);

  /**
   * Takes no arguments, so an implementation works from the line's own state.
   */
  public void prorateBasesFromCancellation();

  /**
   * @see entity.PolicyLine#onPrimaryNamedInsuredChange
   */
  public void onPrimaryNamedInsuredChange(PolicyPriNamedInsured newPri);

  public Coverable[] getAllCoverables();

  /**
   * This hook and the next three are named for the branch or period operation they follow;
   * postApplyChangesFromBranch receives the source branch, and postSetPeriodWindow receives the
   * old and new dates.
   */
  public void postApplyChangesFromBranch(PolicyPeriod branch);

  public void postSetPeriodWindow(Date oldDate, Date newDate);

  public void postCreateDraftBranchInNewPeriod();

  public void postCopyBranchIntoNewPolicy();

  public void preLoadCoverages();

  /**
   * Takes a single location, so territory codes are updated one location at a time.
   */
  public void updateTerritoryCodes(PolicyLocation location);

  /**
   * @see entity.PolicyLine#usesAllOOSSliceDates()
   */
  public boolean usesAllOOSSliceDates();

  /**
   * @see entity.PolicyLine#isWorkersComp
   */
  public boolean isWorkersComp();

  /**
   * @see entity.PolicyLine#shouldParallelizeRating()
   */
  public boolean shouldParallelizeRating();
}
