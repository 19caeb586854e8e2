/*
 * Supplies the archiving rules for a domain graph rooted at PolicyPeriod: visitLink, retainEntity,
 * excludeFromReferenceEntity and isSafeOverlapEntry decide which links the walk follows, which
 * entity types stay in the database, and which overlapping references are accepted. Archiving runs
 * two batch actions against the period: one deletes job notes tied to activities, and the other
 * cuts BasedOn links that cross into other policy terms. applicationPostRestore reverses this
 * after a restore by relinking cross-term BasedOn links, redirecting references to merged beans,
 * repairing denormalized foreign keys and reapplying a custom billing invoicing method. The
 * private isLeftBehind type list is shared by duplicateIsOkay and retainEntity.
 */
package com.elnovio.pc.domain.archiving;

import com.elnovio.pc.system.database.upgrade.trigger.GraniteInvoicingMethodUpgradeTrigger;
import com.elnovio.pl.domain.archiving.ArchiveBatchProcessAction;
import com.elnovio.pl.system.archive.ArchiveDomainTables;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.query.DeleteBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AutoNumberSequence;
import entity.ContactContact;
import entity.Contingency;
import entity.CrossTermLink;
import entity.Document;
import entity.EffDated;
import entity.EffDatedBase;
import entity.EffDatedBranch;
import entity.EffectiveDatedFields;
import entity.History;
import entity.Job;
import entity.KeyableBean;
import entity.Note;
import entity.PolicyPeriod;
import entity.RootInfo;
import entity.UWIssueHistory;
import entity.WorksheetContainer;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.domain.DenormalizedFKOutOfDomainGraph;
import gw.api.domain.RefersOutOfDomainGraph;
import gw.api.domain.archiving.MergeableReferenceable;
import gw.api.importing.ImportingUtilHelper;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.profiler.ProfilerTag;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;
import gw.plugin.Plugins;
import gw.plugin.policyperiod.IPolicyPeriodPlugin;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;

import typekey.ArchiveFinalStatus;
import typekey.BatchProcessType;
import typekey.InvoicingMethod;

/**
 * Binds the base support to PolicyPeriod, so every rootInfo handed to the typed overrides is a
 * policy period.
 */
public class PCDomainGraphSupport extends PCBaseDomainGraphSupport<PolicyPeriod> {
  @Override
  public final IEntityType getRootType() {
    return PolicyPeriod.TYPE.get();
  }

  /**
   * Returns false for six specific links, and every other link is left to the base class. The
   * first two checks do not compare lpi with the named property itself. They take the reverse side
   * of Job.SelectedVersion (its foreign entity link property) and the owner side of
   * PolicyPeriod.ActiveWorkflow, each reached through the property's edge-link form.
   */
  @Override
  public boolean visitLink(final IEntityType entityType, final ILinkPropertyInfo lpi) {
    // Some edge cases for selecting not to follow some reverse links.

    // Selected Version
    if (InternalMethods.asIEdgeLinkPropertyInfoInternal(InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) Job.SELECTEDVERSION_PROP.get()).asEdgeLink()).getForeignEntityLinkProperty().equals(lpi)) {
      // Do not follow this reverse foreign key
      return false;
    }
    // Workflow - Periods
    if (InternalMethods.asIEdgeLinkPropertyInfoInternal(InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) PolicyPeriod.ACTIVEWORKFLOW_PROP.get()).asEdgeLink()).getOwnerLinkProperty().equals(lpi)) {
      return false;
    }
    // CrossTermLink
    if (lpi.equals(CrossTermLink.OWNINGBRANCH_PROP.get())) {
      return false;
    }
    // Contingency - PolicyPeriod
    if (lpi.equals(Contingency.POLICYPERIOD_PROP.get())) {
      return false;
    }
    // ContactContact
    if (lpi.equals(ContactContact.RELATEDCONTACT_PROP.get())) {
      return false;
    }
    if (lpi.equals(ContactContact.SOURCECONTACT_PROP.get())) {
      return false;
    }
    return super.visitLink(entityType, lpi);
  }

  @Override
  public void goToPage(PolicyPeriod policyPeriod) {
    // There is no navigation available on PolicyPeriod
  }

  /**
   * Installs a fresh instance through PLDependencies.setDomainGraphSupport.
   */
  public static void register() {
    PLDependencies.setDomainGraphSupport(new PCDomainGraphSupport());
  }

  /**
   * Purges exactly one root. The result is a single pair of the PolicyPeriod type and a
   * one-element list holding this period's own ID.
   */
  @Override
  protected final List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(PolicyPeriod policyPeriod) {
    Pair<IEntityType, List<Key>> result = new Pair<IEntityType, List<Key>>(PolicyPeriod.TYPE.get(), Collections.singletonList(policyPeriod.getID()));
    return Collections.singletonList(result);
  }

  // Do nothing
  @Override
  public void updateRootInfoObjectOnArchive(PolicyPeriod rootInfo) { }

  public Query<PolicyPeriod> getQueryOnRootInfoForArchivingProcess() {
    return null;
  }

  @Override
  public final String getInformationalString(PolicyPeriod rootInfo) {
    return rootInfo.getPolicyNumber();
  }

  /**
   * A duplicate is accepted only when the destination bean's type is in the isLeftBehind list. For
   * example, a Note returns true, while a type outside the eight listed returns false.
   */
  public boolean duplicateIsOkay(final KeyableBean destinationBean) {
    return isLeftBehind(destinationBean.getIntrinsicType());
  }

  /**
   * The anonymous subclass captures rootInfo and casts it only inside getEffDatedBranchContext. A
   * RootInfo that is not a PolicyPeriod is therefore accepted here and fails with
   * ClassCastException only when that method is called.
   */
  public ImportingUtilHelper getImportingUtilHelper(final RootInfo rootInfo) {
    return new PCDomainGraphSupport() {
      @Override
      public EffDatedBranch getEffDatedBranchContext() {
        return (PolicyPeriod) rootInfo;
      }
    };
  }

  /**
   * Only the helper returned by {@link #getImportingUtilHelper(RootInfo)} provides a branch context.
   */
  public EffDatedBranch getEffDatedBranchContext() {
    throw new UnsupportedOperationException("Call getImportingUtilHelper(period).getEffDatedBranchContext() instead.");
  }

  /**
   * Any subtype of EffectiveDatedFields, AutoNumberSequence or FormTextData is excluded.
   * FormTextData is looked up by its full name through TypeSystem on each call.
   */
  @Override
  public boolean excludeFromReferenceEntity(final IEntityType type) {
    return TypeUtil.isNominallyOrStructurallyAssignable(EffectiveDatedFields.TYPE.get(), type) ||
            TypeUtil.isNominallyOrStructurallyAssignable(AutoNumberSequence.TYPE.get(), type) ||
            TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("entity.FormTextData"), type);

  }

  @Override
  public boolean retainEntity(final IEntityType entityType) {
    // The left-behind check runs first and short-circuits. The base class is consulted only for
    // types outside that list.
    return isLeftBehind(entityType) || super.retainEntity(entityType);
  }

  @Override
  public BatchProcessType getBatchProcessType() {
    return BatchProcessType.TC_ARCHIVEPOLICYTERM;
  }

  protected ArchiveBatchProcessAction applicationActionToDealWithRetainedTables(ArchiveDomainTables domainTables, RootInfo rootInfo) {
    // The cast happens when the action is built, so a root that is not a PolicyPeriod fails before
    // act ever runs.
    final PolicyPeriod period = (PolicyPeriod) rootInfo;
    return new ArchiveBatchProcessAction() {

      public void act() {
        // Delete the notes on the period's job that are attached to an activity.
        ProfilerFrame profilerFrame = Profiler.push(APPLICATION_RETAINED_ACTION);
        try {
          DeleteBuilder db1 = new DeleteBuilder(Note.TYPE.get());
          // Both filters apply to the same query: a note is deleted only if it belongs to this
          // period's job and has an activity set. Notes on the job without an activity are kept.
          db1.getQuery().compare(Note.JOB_PROP.get(), Relop.Equals, period.getJob().getID());
          db1.getQuery().compare(Note.ACTIVITY_PROP.get(), Relop.NotEquals, null);
          db1.execute();
        }
        finally {
          // The pop sits in finally so the profiler frame stays balanced even when the delete
          // throws.
          Profiler.pop(profilerFrame);
        }
      }

      public ProfilerTag getProfilerTag() {
        return APPLICATION_RETAINED_ACTION;
      }
    };
  }

  protected ArchiveBatchProcessAction applicationActionToPrepareDomainGraph(ArchiveDomainTables domainTables, final RootInfo rootInfo) {
    return new ArchiveBatchProcessAction() {
      public void act() {
        PolicyPeriod archivingPeriod = (PolicyPeriod) rootInfo;
        // The term ID separates cross-term BasedOn links, which are cut, from links inside the
        // archived term, which are left alone.
        Key archivingTermID = com.elnovio.pc.system.internal.InternalMethods.internal(archivingPeriod).getPolicyTermID();
        // Make sure BasedOn pointers crossing into other terms point to nothing
        // (both outgoing pointers from the archived period and incoming pointers to the archived period)

        // Delete outgoing BasedOn links
        if ((archivingPeriod.getBasedOn() != null) && !archivingTermID.equals(com.elnovio.pc.system.internal.InternalMethods.internal(archivingPeriod.getBasedOn()).getPolicyTermID())) {
          // Reached only when BasedOn points at a period in a different term. A BasedOn inside the
          // same term is not touched.
          com.elnovio.pc.system.internal.InternalMethods.asPolicyPeriodInternal(archivingPeriod).recordAndDeleteOutgoingBasedOnLinks();
        }

        // Delete incoming BasedOn links
        gw.api.database.Query<PolicyPeriod> referencingPeriodsQuery = Queries.createQuery(PolicyPeriod.TYPE.get());

        // Finds periods in other terms whose BasedOn ID is the archived period. Each one drops its
        // own outgoing BasedOn link, so nothing outside the archived term keeps pointing into it.
        referencingPeriodsQuery.compare(PolicyPeriod.BASEDONID_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, archivingPeriod.getID());
        referencingPeriodsQuery.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.NotEquals, archivingTermID);
        for (PolicyPeriod referencingPeriod : referencingPeriodsQuery.select()) {
          com.elnovio.pc.system.internal.InternalMethods.asPolicyPeriodInternal(referencingPeriod).recordAndDeleteOutgoingBasedOnLinks();
        }

      }

      public ProfilerTag getProfilerTag() {
        return APPLICATION_PREPARE_DOMAIN_GRAPH;
      }
    };
  }

  @Override
  public void applicationPostRestore(RootInfo rootInfo, ArchiveFinalStatus archiveFinalStatus, List<String> archiveRestoreMessageKeys) {
    // The base restore runs first. The steps that follow go in a fixed order: outgoing BasedOn,
    // incoming BasedOn, merged references, denormalized foreign keys, then invoicing method.
    super.applicationPostRestore(rootInfo, archiveFinalStatus, archiveRestoreMessageKeys);

    PolicyPeriod restoredPeriod = (PolicyPeriod) rootInfo;

    // Re-link outgoing BasedOn links
    Key restoredTermID = com.elnovio.pc.system.internal.InternalMethods.internal(restoredPeriod).getPolicyTermID();
    // Mirrors the archive step: only a BasedOn in another term was cut, so only that case is
    // relinked.
    if ((restoredPeriod.getBasedOn() != null) && !restoredTermID.equals(com.elnovio.pc.system.internal.InternalMethods.internal(restoredPeriod.getBasedOn()).getPolicyTermID())) {
      com.elnovio.pc.system.internal.InternalMethods.asPolicyPeriodInternal(restoredPeriod).relinkOutgoingBasedOnLinksIfPresent();
    }

    // Re-link incoming BasedOn links from periods that are not archived
    gw.api.database.Query<PolicyPeriod> referencingPeriodsQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
    referencingPeriodsQuery.compare(PolicyPeriod.BASEDONID_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, restoredPeriod.getID());
    // Comparing ArchiveState with Equals null keeps only referencing periods that have no archive
    // state.
    referencingPeriodsQuery.compare(PolicyPeriod.ARCHIVESTATE_PROP.get(), Relop.Equals, null);
    referencingPeriodsQuery.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.NotEquals, restoredTermID);
    for (PolicyPeriod referencingPeriod : referencingPeriodsQuery.select()) {
      // Each queried period is reloaded into the restored root's bundle, and the relink is applied
      // to that copy rather than to the query result.
      referencingPeriod = (PolicyPeriod) rootInfo.getBundle().loadBean(referencingPeriod.getID());
      com.elnovio.pc.system.internal.InternalMethods.asPolicyPeriodInternal(referencingPeriod).relinkOutgoingBasedOnLinksIfPresent();
    }

    reLinkMergedReferenceables(restoredPeriod);
    relinkDenormalizedFKs(restoredPeriod);

    setInvoicingMethod(restoredPeriod);
  }

  /**
   * PERIODS_WITH_CUSTOMBILLING holds a set of public IDs, read with get and cleared with remove. A
   * null set skips the lookup. A period whose public ID is in the set gets TC_CUSTOMBILLING. The
   * clear runs on every call, whether or not a set was held or matched.
   */
  private void setInvoicingMethod(final PolicyPeriod restoredPeriod) {
    Set<String> customBillingPeriodsPublicIDSet
      = GraniteInvoicingMethodUpgradeTrigger.PERIODS_WITH_CUSTOMBILLING.get();
    // the set may not have been set up
    if (customBillingPeriodsPublicIDSet != null) {
      if (customBillingPeriodsPublicIDSet.contains(restoredPeriod.getPublicID())) {
        restoredPeriod.setInvoicingMethod(InvoicingMethod.TC_CUSTOMBILLING);
      }
    }
    GraniteInvoicingMethodUpgradeTrigger.PERIODS_WITH_CUSTOMBILLING.remove();
  }

  private void relinkDenormalizedFKs(final PolicyPeriod restoredPeriod) {
    // Asks the policy period plugin for the period's denormalized out-of-graph references. Only
    // those whose foreign key reports itself incorrect are rewritten, and an empty list does
    // nothing.
    IPolicyPeriodPlugin plugin = (IPolicyPeriodPlugin) Plugins.get(IPolicyPeriodPlugin.class);

    List<DenormalizedFKOutOfDomainGraph> denormalizedFKOutOfDomainGraphOwners =
            plugin.getDenormalizedOutOfGraphReferences(restoredPeriod);

    for (DenormalizedFKOutOfDomainGraph denormalizedFKOutOfDomainGraphOwner : denormalizedFKOutOfDomainGraphOwners) {
      if (!denormalizedFKOutOfDomainGraphOwner.denormalizedFKIsCorrect()) {
        denormalizedFKOutOfDomainGraphOwner.setDenormalizedFK();
      }
    }
  }

  /**
   * Walks every link of every tracked out-of-graph reference. A null referenced bean stops the
   * restore with an IllegalStateException carrying a localized message. A MergeableReferenceable
   * bean is swapped on that link for its merge replacement, and other beans are left as they are.
   */
  private void reLinkMergedReferenceables(final PolicyPeriod restoredPeriod) {
    IPolicyPeriodPlugin plugin = (IPolicyPeriodPlugin) Plugins.get(IPolicyPeriodPlugin.class);

    for (RefersOutOfDomainGraph refersOut : plugin.getTrackedOutOfGraphReferences(restoredPeriod)) {
      Map<ILinkPropertyInfo, KeyableBean> referencedBeans = refersOut.getReferencedBeans();
      for (ILinkPropertyInfo link : referencedBeans.keySet()) {
        KeyableBean referencedBean = referencedBeans.get(link);
        if (referencedBean == null) {
          throw new IllegalStateException(
                  new DisplayKey("Java.Archiving.RestoredPeriodReferencesNullFK").localize(new Object[]{restoredPeriod, referencedBean, link})
          );
        }
        if (referencedBean instanceof MergeableReferenceable) {
          MergeableReferenceable mergeableReferenceable = (MergeableReferenceable) referencedBean;
          // The referrer is cast to EffDated only when a mergeable bean is found. A tracked
          // reference that is not EffDated fails here and nowhere else.
          EffDated refersOutEffDated = (EffDated) refersOut;
          refersOutEffDated.setFieldValue(link, mergeableReferenceable.findMergeReplacement());
        }
      }
    }
  }

  @Override
  public boolean isSafeOverlapEntry(final KeyableBean fromBean, final ILinkPropertyInfo linkProperty, final Key key) {
    // Because && binds tighter than ||, each instanceof pairs with its own property check. A
    // BasedOn ID on an EffDatedBase, or a branch Period ID on an EffDatedBranch, is always safe.
    if (fromBean instanceof EffDatedBase && ObjectUtils.equals(linkProperty, EffDatedBase.BASEDONID_DYNPROP.get(fromBean.getIntrinsicType())) ||
        fromBean instanceof EffDatedBranch && ObjectUtils.equals(linkProperty, EffDatedBranch.PERIODID_DYNPROP.get(fromBean.getIntrinsicType()))) {
      return true;
    } else {
      // For any other link, the target is loaded from the key so both beans' branches can be
      // compared.
      KeyableBean toBean = fromBean.getBundle().loadBean(key);
      if(fromBean instanceof EffDated && toBean instanceof EffDated){
        // Both branches are cast to PolicyPeriod, so an EffDated bean whose branch is another type
        // throws here.
        PolicyPeriod fromBranch = (PolicyPeriod)(((EffDated)fromBean).getBranchUntyped());
        PolicyPeriod toBranch = (PolicyPeriod)(((EffDated)toBean).getBranchUntyped());
        Integer fromModelNumber = fromBranch.getModelNumber();
        Integer toModelNumber = toBranch.getModelNumber();
        // Safe within the same term when the target branch has a model number lower than the
        // source branch's, or the source branch has none.
        if(fromBranch.getPolicyTerm().equals(toBranch.getPolicyTerm()) && toModelNumber != null){
          if(fromModelNumber == null || fromModelNumber > toModelNumber){
            return true;
          }
        }
      }
      return super.isSafeOverlapEntry(fromBean, linkProperty, key);
    }
  }

  /**
   * Returns true if the type is left behind by the entity archive.
   */
  private boolean isLeftBehind(final IType type) {
    // Assignability includes subtypes, so any subtype of the eight listed types also counts as
    // left behind. FormTextData is resolved by name on each call.
    return TypeUtil.isNominallyOrStructurallyAssignable(PolicyPeriod.TYPE.get(), type) ||
      TypeUtil.isNominallyOrStructurallyAssignable(EffectiveDatedFields.TYPE.get(), type) ||
      TypeUtil.isNominallyOrStructurallyAssignable(Note.TYPE.get(), type) ||
      TypeUtil.isNominallyOrStructurallyAssignable(Document.TYPE.get(), type) ||
      TypeUtil.isNominallyOrStructurallyAssignable(UWIssueHistory.TYPE.get(), type) ||
      TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("entity.FormTextData"), type) ||
      TypeUtil.isNominallyOrStructurallyAssignable(History.TYPE.get(), type) ||
      TypeUtil.isNominallyOrStructurallyAssignable(WorksheetContainer.TYPE.get(), type);
  }
}
