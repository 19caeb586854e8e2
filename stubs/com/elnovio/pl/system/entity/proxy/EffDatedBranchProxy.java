// Stand-in for the host platform's EffDatedBranchProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import com.elnovio.pl.system.integration.messaging.events.EventDescriptor;
import entity.EffDatedBranch;
import gw.api.diff.DiffItem;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Collection;
import entity.Extractable;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyContactRole;
import entity.PolicyPeriod;
import gw.api.importing.graph.Graph;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class EffDatedBranchProxy {
  private final Object _owner;

  public EffDatedBranchProxy(Object owner) {
    _owner = owner;
  }

  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> TEMPORARY_BRANCH_DYNPROP = new DynamicEntityPropertyInfoReference<>("TemporaryBranch", false);

  public void addArrayElement(Object o1, Object o2) {
    StandInArrays.add(_owner, o1, o2);
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  protected boolean canCreateNewBranch() {
    return false;
  }

  public void checkArchiveEligibility() {
  }

  public void checkForOverlapsAndGaps() {
  }

  public void clearOOSDateCache() {
  }

  public void clearOOSDateCacheIfNeeded(Date newEff, Date newExp) {
  }

  public void clearResolveWithFuturePeriods() {
  }

  public void clearTemporaryBranch() {
  }

  public void clearTraceDetails() {
  }

  public EffDatedBranch cloneBranch(boolean b) {
    return null;
  }

  public PolicyPeriod copyBranchIntoNewContainer(Policy policy, BasedOnHandling basedOnHandling) {
    return null;
  }

  public PolicyPeriod createNewBranch() {
    return null;
  }

  public PolicyPeriod createNewBranchForPreemption() {
    return null;
  }

  public PolicyPeriod createNewBranchFromUnlocked() {
    return null;
  }

  public PolicyPeriod createNewPeriod(Date date1, Date date2, boolean b) {
    return null;
  }

  public PolicyPeriod createNewPeriodWithHistory(Date date1, Date date2, boolean b) {
    return null;
  }

  public void excludeFromArchiveBecauseOfFailure(Exception e) {
  }

  public void excludeFromArchiveBecauseOfRules(String message) {
  }

  public List<EventDescriptor> generateInsertEventsInternal() {
    return null;
  }

  public List<EventDescriptor> generateUpdateEventsInternal() {
    return null;
  }

  public List<Date> getAllEffectiveDates() {
    return null;
  }

  public List<DiffItem> getDiffItems(boolean useMergeBases) {
    return null;
  }

  public PolicyPeriod getBasedOnUntyped() {
    return null;
  }

  public Bundle getBundle() {
    return ((KeyableBean) _owner).getBundle();
  }

  public Date getEditEffectiveDate() {
    return null;
  }

  public Object getFieldValue(IEntityPropertyInfo info, boolean returnBeanForFK) {
    return null;
  }

  public List<PolicyPeriod> getFuturePeriodsList() {
    return null;
  }

  public Key getID() {
    return ((KeyableBean) _owner).getID();
  }

  public IEntityType getIntrinsicType() {
    return ((KeyableBean) _owner).getIntrinsicType();
  }

  public PolicyPeriod getMaster() {
    return null;
  }

  protected Set<IEntityPropertyInfo> getMutableFields() {
    return null;
  }

  protected Object getOwner() {
    return _owner;
  }

  public Object getPeriodId() {
    return null;
  }

  public List<? extends EffDatedBranch> getPreemptedBranches() {
    return null;
  }

  public List<? extends EffDatedBranch> getPreemptingBranches() {
    return null;
  }

  public Object getPublicID() {
    return null;
  }

  public Collection<IEntityType> getReferencingTypes() {
    return null;
  }

  public Extractable getRoot() {
    return null;
  }

  public Date getSliceDate() {
    return null;
  }

  public Date getTerminationDate() {
    return null;
  }

  public String getTraceDetails() {
    return null;
  }

  public boolean hasReportedArchiveProblem() {
    return false;
  }

  public boolean hasTraceDetails() {
    return false;
  }

  public boolean inSamePeriod(PolicyPeriod policyPeriod) {
    return false;
  }

  public boolean isCanceled() {
    return false;
  }

  public boolean isFieldChanged(Object o) {
    return false;
  }

  public boolean isLocked() {
    return false;
  }

  public boolean isLockedInDB() {
    return false;
  }

  public boolean isNew() {
    return false;
  }

  public boolean isPromoted() {
    return false;
  }

  public boolean isSlice() {
    return false;
  }

  public void lockBranch() {
  }

  public void markArchived() {
  }

  /** A new bean of the type in this branch's bundle, on this branch. */
  public PolicyContactRole newBeanInstance(IEntityType iEntityType, List<Object> list) {
    KeyableBean bean = getBundle().newBeanInstance(iEntityType);
    bean.setFieldValue("Branch", _owner);
    return (PolicyContactRole) bean;
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
  }

  public void promoteBranch() {
  }

  public void removeArrayElement(Object o1, Object o2) {
    StandInArrays.remove(_owner, o1, o2);
  }

  public void removeMergeBases() {
  }

  public void runArchiveWithTrace() {
  }

  public void runCommonArchiveEligibilityRules() {
  }

  public void runCommonRequiredArchiveEligibilityChecks() {
  }

  public void setCancellationDate(Date date) {
  }

  public void setFieldValue(Object o1, Object o2) {
  }

  /**
   * Moves the owning branch's window to the new start and end.
   */
  public void setPeriodWindow(Date newStart, Date newEnd) {
    ((PolicyPeriod) _owner).setPeriodWindow(newStart, newEnd);
  }

  public void setRoot(KeyableBean root) {
  }

  public void setTemporaryBranch() {
  }

  public void skipArchivingThisTime(String message) {
  }

  public void uncancel() {
  }

  public void updateInfoOnArchive() {
  }
}
