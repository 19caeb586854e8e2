/*
 * Gives a stub PolicyLineJavaMethods whose methods ignore their arguments and keep no state, so
 * calls can come in any order. Most array, set, list and String queries return null, but
 * getLocationsInUseOnOrAfterSliceDate returns an empty set. Every void hook does nothing, and each
 * boolean query returns a fixed value.
 */
package com.elnovio.pc.domain.policy.lines;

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

import gw.api.policy.PolicyLineJavaMethods;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import typekey.Jurisdiction;
import typekey.State;

public class NoOpPolicyLineJavaMethodsImpl implements PolicyLineJavaMethods {

  /**
   * Callers get null here, not an empty array, so they must check for null before iterating; the
   * other array getters below behave the same way.
   */
  public Jurisdiction[] getCoveredStates() {
    return null;
  }

  public Clause[] getAllClauses() {
    return null;
  }

  public Coverage[] getAllCoverages() {
    return null;
  }

  public Exclusion[] getAllExclusions() {
    return null;
  }

  public PolicyCondition[] getAllConditions() {
    return null;
  }

  public void syncComputedValues() {
  }

  public State[] getOfficialIDStates() {
    return null;
  }

  public void initialize() {
  }

  public Set<Cost> getCosts() {
    return null;
  }

  public Iterable<EffDatedVersionList> getCostVLs() {
    return null;
  }

  public Set<Transaction> getTransactions() {
    return null;
  }

  /**
   * Always answers false, whatever the period holds.
   */
  public boolean canSafelyCEED() {
    return false;
  }

  /**
   * Returns null for any location; the String result of this method and the other canSafelyDelete
   * methods never varies with the argument.
   */
  public String canSafelyDeleteLocation(PolicyLocation location) {
    return null;
  }

  public String canSafelyDeleteNamedInsured(PolicyNamedInsured polNamedInsured) {
    return null;
  }

  public String canSafelyDeleteExistingContact(Contact toContact) {
    return null;
  }

  public List<ScheduledItem> getAllCurrentAndFutureScheduledItems() {
    return null;
  }

  /**
   * Reports cleanup as enabled. checkLocationInUse reports false for every location and
   * getLocationsInUseOnOrAfterSliceDate returns an empty set, so none of these three ever marks a
   * location as in use.
   */
  public boolean isUnusedLocationCleanupEnabled() {
    return true;
  }

  public boolean checkLocationInUse(PolicyLocation location) {
    return false;
  }

  public Set<Key> getLocationsInUseOnOrAfterSliceDate() {
    // Collections.emptySet is immutable, so a caller that tries to add to the result gets
    // UnsupportedOperationException.
    return Collections.emptySet();
  }

  public void onPrimaryLocationCreation(PolicyLocation location) {
    // no-op
  }

  @Override
  public void preLocationDelete(PolicyLocation location) {
    // no-op
  }

  @Override
  public String canSafelyDeleteBuilding(Building building) {
    return null;
  }

  @Override
  public void prorateBasesFromCancellation() {
    // no-op
  }

  @Override
  public void onPrimaryNamedInsuredChange(
      PolicyPriNamedInsured newPrimaryNamedInsured) {
    // no-op

  }

  @Override
  public Coverable[] getAllCoverables() {
    return null;
  }

  @Override
  public void postApplyChangesFromBranch(PolicyPeriod sourcePeriod) {
    // no-op
  }

  @Override
  public void postSetPeriodWindow(Date oldEffDate, Date oldExpDate) {
    // no-op
  }

  @Override
  public void postCreateDraftBranchInNewPeriod() {
    // no-op
  }

  @Override
  public void postCopyBranchIntoNewPolicy() {
    // no-op
  }

  @Override
  public void preLoadCoverages() {
  }

  @Override
  public void updateTerritoryCodes(PolicyLocation polLocation) {
  }

  /**
   * Fixed at true, unlike the other flags below, which are fixed at false.
   */
  @Override
  public boolean usesAllOOSSliceDates() {
    return true;
  }

  @Override
  public boolean isWorkersComp() {
    return false;
  }

  @Override
  public boolean shouldParallelizeRating() {
    return false;
  }
}
