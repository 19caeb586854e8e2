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

  /** A new branch comes from a promoted (bound) branch. */
  protected boolean canCreateNewBranch() {
    return isPromoted();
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

  /**
   * A copy of the branch and of the beans its arrays hold, in its bundle, based on it; in a new
   * period when asked. Its effective-dated fields are copied with it, and a link among the copies
   * (the fields' primary named insured and location) names the copy.
   */
  public EffDatedBranch cloneBranch(boolean b) {
    PolicyPeriod branch = (PolicyPeriod) entity.StandInBeanCopy.copyAll(_owner, ((KeyableBean) _owner).getFieldValue("EffectiveDatedFields")).get(0);
    basedOn((KeyableBean) _owner, branch, branch, true);
    branch.setFieldValue("BasedOn", _owner);
    branch.setFieldValue("Promoted", false);
    branch.setFieldValue("Locked", false);
    branch.setFieldValue("MostRecentModel", false);
    branch.setFieldValue("EditEffectiveDate", null);
    branch.setFieldValue("PeriodId", b ? null : ((PolicyPeriod) _owner).getPeriodId());
    return branch;
  }

  /** Each bean copied into the branch, down the arrays, is based on the bean it was copied from, or on none. */
  private static void basedOn(KeyableBean original, KeyableBean copy, PolicyPeriod branch, boolean keep) {
    basedOn(original, copy, branch, keep, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
  }

  private static void basedOn(KeyableBean original, KeyableBean copy, PolicyPeriod branch, boolean keep, java.util.Set<Object> done) {
    for (String array : entity.StandInBeanCopy.valuesOf(copy).keySet()) {
      Object originals = original.getFieldValue(array);
      Object copies = copy.getFieldValue(array);
      for (int i = 0; originals instanceof KeyableBean[] && copies instanceof KeyableBean[] && i < ((KeyableBean[]) copies).length; i++) {
        KeyableBean child = ((KeyableBean[]) copies)[i];
        if (child != null && done.add(child)) {
          child.setFieldValue("BasedOn", keep ? ((KeyableBean[]) originals)[i] : null);
          child.setFieldValue("Branch", branch);
          basedOn(((KeyableBean[]) originals)[i], child, branch, keep, done);
        }
      }
    }
  }

  /** A branch of a new period of the other container, copied from this one. */
  public PolicyPeriod copyBranchIntoNewContainer(Policy policy, BasedOnHandling basedOnHandling) {
    PolicyPeriod branch = (PolicyPeriod) callCloneBranch(true);
    policy.addToPeriods(branch);
    if (basedOnHandling == BasedOnHandling.Reset) {
      branch.setFieldValue("BasedOn", null);
      basedOn(branch, branch, branch, false);
    }
    return branch;
  }

  public PolicyPeriod createNewBranch() {
    return ofItsPolicy((PolicyPeriod) callCloneBranch(false));
  }

  /** A branch is one of the periods of its policy (the array of the periods whose Policy it is). */
  private static PolicyPeriod ofItsPolicy(PolicyPeriod branch) {
    Policy policy = branch.getPolicy();
    if (policy != null && !java.util.Arrays.asList(policy.getPeriods()).contains(branch)) {
      policy.addToPeriods(branch);
    }
    return branch;
  }

  public PolicyPeriod createNewBranchForPreemption() {
    return null;
  }

  public PolicyPeriod createNewBranchFromUnlocked() {
    return ofItsPolicy((PolicyPeriod) callCloneBranch(false));
  }

  /** A branch of a new period spanning the dates. */
  public PolicyPeriod createNewPeriod(Date date1, Date date2, boolean b) {
    PolicyPeriod branch = (PolicyPeriod) callCloneBranch(true);
    branch.setFieldValue("PeriodStart", date1);
    branch.setFieldValue("PeriodEnd", date2);
    return ofItsPolicy(branch);
  }

  public PolicyPeriod createNewPeriodWithHistory(Date date1, Date date2, boolean b) {
    return createNewPeriod(date1, date2, b);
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

  /** One version per bean: the branch's beans all take effect at its start. */
  public List<Date> getAllEffectiveDates() {
    return java.util.Collections.singletonList(((PolicyPeriod) _owner).getPeriodStart());
  }

  /**
   * One version per bean: the branch's effective-dated beans against the beans of its based-on
   * branch they are based on. A bean based on none is added, a based-on bean no bean is based on
   * is removed, and a value that differs from the based-on bean's is a changed property; the
   * program's diff-item factory makes each item. A branch based on none has no differences.
   */
  public List<DiffItem> getDiffItems(boolean useMergeBases) {
    List<DiffItem> items = new java.util.ArrayList<>();
    PolicyPeriod basedOnBranch = getBasedOnUntyped();
    if (basedOnBranch == null) {
      return items;
    }
    com.elnovio.pc.system.entity.PCEffDatedDiffItemFactory factory = com.elnovio.pl.system.dependency.PLDependencies.getDiffItemFactory();
    java.util.Set<Object> carried = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    for (Object bean : effDatedBeansOf((KeyableBean) _owner)) {
      entity.EffDated version = (entity.EffDated) bean;
      KeyableBean basedOn = (KeyableBean) version.getFieldValue("BasedOn");
      if (basedOn == null) {
        items.add((DiffItem) factory.newDiffAdd(version));
        continue;
      }
      carried.add(basedOn);
      for (java.util.Map.Entry<String, Object> value : entity.StandInBeanCopy.valuesOf(version).entrySet()) {
        Object old = basedOn.getFieldValue(value.getKey());
        if (!(value.getValue() instanceof KeyableBean) && !(value.getValue() instanceof Object[]) && !java.util.Objects.equals(old, value.getValue())
            && !java.util.Arrays.asList("ID", "PublicID", "BeanVersion", "CreateTime", "UpdateTime", "BasedOn", "Branch").contains(value.getKey())) {
          IEntityPropertyInfo property = new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(((KeyableBean) version).getIntrinsicType(), value.getKey()).get();
          items.add((DiffItem) factory.newDiffProperty(version, (entity.EffDated) basedOn, property));
        }
      }
    }
    for (Object bean : effDatedBeansOf(basedOnBranch)) {
      if (!carried.contains(bean)) {
        items.add((DiffItem) factory.newDiffRemove((entity.EffDated) bean));
      }
    }
    return items;
  }

  /** The effective-dated beans the branch's arrays hold. */
  private static List<Object> effDatedBeansOf(KeyableBean branch) {
    List<Object> beans = new java.util.ArrayList<>();
    for (Object value : entity.StandInBeanCopy.valuesOf(branch).values()) {
      if (value instanceof Object[]) {
        for (Object element : (Object[]) value) {
          if (element instanceof entity.EffDated) {
            beans.add(element);
          }
        }
      }
    }
    return beans;
  }

  public PolicyPeriod getBasedOnUntyped() {
    return (PolicyPeriod) ((KeyableBean) _owner).getFieldValue("BasedOn");
  }

  public Bundle getBundle() {
    return ((KeyableBean) _owner).getBundle();
  }

  /** The date the branch's edits take effect: the one set on it, else its period start. */
  public Date getEditEffectiveDate() {
    return ((PolicyPeriod) _owner).getEditEffectiveDate();
  }

  public Object getFieldValue(IEntityPropertyInfo info, boolean returnBeanForFK) {
    return ((KeyableBean) _owner).getFieldValue(info);
  }

  public List<PolicyPeriod> getFuturePeriodsList() {
    return java.util.Collections.emptyList();
  }

  public Key getID() {
    return ((KeyableBean) _owner).getID();
  }

  public IEntityType getIntrinsicType() {
    return ((KeyableBean) _owner).getIntrinsicType();
  }

  /** One version per bean: the branch is its own master. */
  public PolicyPeriod getMaster() {
    return (PolicyPeriod) _owner;
  }

  protected Set<IEntityPropertyInfo> getMutableFields() {
    return java.util.Collections.emptySet();
  }

  protected Object getOwner() {
    return _owner;
  }

  public Object getPeriodId() {
    return ((PolicyPeriod) _owner).getPeriodId();
  }

  public List<? extends EffDatedBranch> getPreemptedBranches() {
    return java.util.Collections.emptyList();
  }

  public List<? extends EffDatedBranch> getPreemptingBranches() {
    return java.util.Collections.emptyList();
  }

  public Object getPublicID() {
    return ((KeyableBean) _owner).getPublicID();
  }

  public Collection<IEntityType> getReferencingTypes() {
    return java.util.Collections.emptyList();
  }

  public Extractable getRoot() {
    return null;
  }

  /** The date of the slice the branch is viewed at; null in window mode. */
  public Date getSliceDate() {
    Date slice = (Date) ((PolicyPeriod) _owner).getFieldValue("SliceDate");
    return slice != null ? slice : ((PolicyPeriod) _owner).getEditEffectiveDate();
  }

  public Date getTerminationDate() {
    return ((PolicyPeriod) _owner).getTerminationDate();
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
    return java.util.Objects.equals(((PolicyPeriod) _owner).getPeriodId(), policyPeriod.getPeriodId());
  }

  public boolean isCanceled() {
    return ((KeyableBean) _owner).getFieldValue("CancellationDate") != null;
  }

  /** Whether the bundle that holds the branch changes the field (a property or its name). */
  public boolean isFieldChanged(Object o) {
    return ((KeyableBean) _owner).isFieldChanged(o instanceof IEntityPropertyInfo ? ((IEntityPropertyInfo) o).getName() : String.valueOf(o));
  }

  public boolean isLocked() {
    return Boolean.TRUE.equals(((KeyableBean) _owner).getFieldValue("Locked"));
  }

  public boolean isLockedInDB() {
    return isLocked();
  }

  /** A branch is new until a commit gives it its key. */
  public boolean isNew() {
    Key id = ((KeyableBean) _owner).getID();
    return id == null || id.isTemporary();
  }

  /** A branch is promoted when it is made the bound model of its period; one found bound was. */
  public boolean isPromoted() {
    Object promoted = ((KeyableBean) _owner).getFieldValue("Promoted");
    return promoted != null ? (Boolean) promoted : ((PolicyPeriod) _owner).getStatus() == typekey.PolicyPeriodStatus.TC_BOUND;
  }

  public boolean isSlice() {
    return false;
  }

  public void lockBranch() {
    ((KeyableBean) _owner).setFieldValue("Locked", true);
  }

  public void markArchived() {
  }

  /**
   * A new bean of the type in the branch's bundle, belonging to the branch. A bean made from a
   * pattern (a line, a clause) is given the pattern's code as its one constructor value.
   */
  public KeyableBean newBeanInstance(IEntityType iEntityType, List<?> list) {
    KeyableBean bean = getBundle().newBeanInstance(iEntityType);
    bean.setFieldValue("Branch", _owner);
    if (list.size() == 1) {
      bean.setFieldValue("PatternCode", list.get(0));
    }
    return bean;
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
  }

  /**
   * The branch becomes the bound model of its period: the next model number of the period, and its
   * most recent model in place of the one before.
   */
  public void promoteBranch() {
    PolicyPeriod branch = (PolicyPeriod) _owner;
    int modelNumber = 0;
    for (PolicyPeriod other : branch.getPolicy() == null ? new PolicyPeriod[0] : branch.getPolicy().getPeriods()) {
      if (other != branch && other.getModelNumber() != null && java.util.Objects.equals(other.getPeriodId(), branch.getPeriodId())) {
        modelNumber = Math.max(modelNumber, other.getModelNumber());
        other.setFieldValue("MostRecentModel", false);
      }
    }
    branch.setFieldValue("ModelNumber", modelNumber + 1);
    branch.setFieldValue("Promoted", true);
    branch.setFieldValue("MostRecentModel", true);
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
    ((KeyableBean) _owner).setFieldValue("CancellationDate", date);
  }

  public void setFieldValue(Object o1, Object o2) {
    ((KeyableBean) _owner).setFieldValue(o1, o2);
  }

  /**
   * Moves the owning branch's window to the new start and end.
   */
  public void setPeriodWindow(Date newStart, Date newEnd) {
    ((KeyableBean) _owner).setFieldValue("PeriodStart", newStart);
    ((KeyableBean) _owner).setFieldValue("PeriodEnd", newEnd);
  }

  public void setRoot(KeyableBean root) {
  }

  public void setTemporaryBranch() {
  }

  public void skipArchivingThisTime(String message) {
  }

  public void uncancel() {
    ((KeyableBean) _owner).setFieldValue("CancellationDate", null);
  }

  public void updateInfoOnArchive() {
  }

  /** The branch is cloned through its implementation, which adds what the program resets on a draft. */
  private EffDatedBranch callCloneBranch(boolean newPeriod) {
    return cloneBranch(newPeriod);
  }
}
