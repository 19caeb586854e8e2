/*
 * Abstract base for domain graph supports. It registers the graph support instances and decides
 * which links the graph walk skips, which entity types are retained or excluded, and how
 * purged-root records are filled. Several members are final with fixed results, so subclasses
 * cannot change them. When a root is purged, initializePurgedRootInfo walks the root's pinnable
 * descendants depth first with one visitor, then visits the root with a second visitor that sets
 * the record's identifying name and value.
 */
package com.elnovio.pc.domain.archiving;

import com.elnovio.pc.domain.personaldata.purge.PopulatePurgedRootInfoVisitor;
import com.elnovio.pc.domain.purging.PCAccountDomainGraphSupport;
import com.elnovio.pc.domain.purging.PCContactDomainGraphSupport;
import com.elnovio.pc.domain.purging.PCJobDomainGraphSupport;
import com.elnovio.pc.domain.purging.PCPolicyDomainGraphSupport;
import com.elnovio.pc.domain.purging.PCPolicyTermDomainGraphSupport;
import com.elnovio.pc.domain.purging.PCWorksheetContainerDomainGraphSupport;
import com.elnovio.pc.domain.transfer.PCAccountTransferDomainGraphSupport;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.domain.archiving.TableGraph;
import com.elnovio.pl.domain.archiving.impl.DomainGraphRegistryImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Account;
import entity.AutoNumberSequence;
import entity.Contact;
import entity.ContactContact;
import entity.Contingency;
import entity.CrossTermLink;
import entity.DestructionRootPinnable;
import entity.Job;
import entity.KeyableBean;
import entity.Organization;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.PurgedRootInfo;
import entity.RootInfo;
import entity.WorksheetContainer;

import gw.api.domain.PinnableVisitor;
import gw.api.system.PCConfigParameters;
import gw.api.system.PLConfigParameters;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import typekey.BatchProcessType;
import typekey.PurgeType;

public abstract class PCBaseDomainGraphSupport<T extends RootInfo> extends DomainGraphSupport<T> {

  protected boolean isDomainGraphValidationErrorFatalWhenArchiveNotEnabled() {
    // Graph errors are fatal in production, and in development unless the parameter allows startup with them.
    Boolean allowStartupInDevModeWithErrors = (Boolean) PCConfigParameters.AllowStartupInDevelopmentModeWithDomainGraphErrors.getValue();

    // Example: in development mode with the parameter set to true this yields false, so startup
    // continues despite graph errors.
    return PLDependencies.getServerMode().isProduction() || !allowStartupInDevModeWithErrors;
  }

  /**
   * Seven supports are handed to DomainGraphRegistryImpl.init in this array order.
   */
  public static void register() {
    DomainGraphRegistryImpl.init(new DomainGraphSupport[] {
        new PCJobDomainGraphSupport(),
        new PCPolicyDomainGraphSupport(),
        new PCWorksheetContainerDomainGraphSupport(),
        new PCAccountDomainGraphSupport(),
        new PCContactDomainGraphSupport(),
        new PCPolicyTermDomainGraphSupport(),
        new PCAccountTransferDomainGraphSupport()
    });
  }

  @Override
  public boolean visitLink(IEntityType type, ILinkPropertyInfo propertyInfo) {
    // These links are not followed in the domain graph walk.
    if (propertyInfo.equals(Organization.CONTACT_PROP.get())) {
      return false;
    }
    if (InternalMethods.asIEdgeLinkPropertyInfoInternal(
        InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) Job.SELECTEDVERSION_PROP.get()).asEdgeLink()).getForeignEntityLinkProperty().equals(propertyInfo)) {
      return false;
    }
    if (InternalMethods.asIEdgeLinkPropertyInfoInternal(
        InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) PolicyPeriod.ACTIVEWORKFLOW_PROP.get()).asEdgeLink()).getOwnerLinkProperty().equals(propertyInfo)) {
      return false;
    }
    if (propertyInfo.equals(CrossTermLink.OWNINGBRANCH_PROP.get())) {
      return false;
    }
    if (propertyInfo.equals(Contingency.POLICYPERIOD_PROP.get())) {
      return false;
    }
    if (propertyInfo.equals(ContactContact.RELATEDCONTACT_PROP.get())) {
      return false;
    }
    if (propertyInfo.equals(ContactContact.SOURCECONTACT_PROP.get())) {
      return false;
    }
    return super.visitLink(type, propertyInfo);
  }

  /**
   * Null, while getRootInfoType returns the root type itself; both are final, so every subclass
   * keeps this pairing.
   */
  public final ILinkPropertyInfo getLinkFromRootInfoToRoot() {
    return null;
  }

  public final IEntityType getRootInfoType() {
    return getRootType();
  }

  public IEntityPropertyInfo getPublicIDOfRootProperty() {
    return KeyableBean.PUBLICID_DYNPROP.get(getRootType());
  }

  /**
   * Every subclass that does not override this reports the archive-policy-term batch process.
   */
  public BatchProcessType getBatchProcessType() {
    return BatchProcessType.TC_ARCHIVEPOLICYTERM;
  }

  public final void attachUpgradeIssuesToRoot(KeyableBean root, StringBuilder issues) {
    // handle nothing at this level of domain graph support
  }

  /**
   * Removes in place each type that belongs to another purge-only graph, leaving only the types
   * that no other purge-only graph claims. The empty check skips the registry lookup.
   */
  protected final void filterTablesOutOfGraphWithDelegate(Set<IEntityType> tablesOutOfGraphWithDelegate) {
    // drop the tables that belong to another purge-only domain graph.
    if (tablesOutOfGraphWithDelegate.isEmpty()) {
      return;
    }
    for (DomainGraphSupport graphSupport : PLDependencies.getDomainGraphRegistry().getPurgeOnlyDomainGraphs()) {
      // Identity comparison skips this support's own graph, so its own types are never removed
      // here.
      if (graphSupport != this) {
        TableGraph graph = graphSupport.getDomainGraph();
        // An explicit iterator is used because removing inside a for-each loop over the set would
        // throw ConcurrentModificationException.
        for (Iterator<IEntityType> outOfGraphIterator = tablesOutOfGraphWithDelegate.iterator();
             outOfGraphIterator.hasNext(); ) {
          IEntityType type = outOfGraphIterator.next();
          if (graph.isTypeInGraph(type)) {
            outOfGraphIterator.remove();
          }
        }
      }
    }
  }

  public final Set<ILinkPropertyInfo> getKnownLinksFromOutsideOfDomainPointingToDomain() {
    return Collections.emptySet();
  }

  public final void filterExceptionsToUnreachableTables(Set<String> tablesNotVisited) {
  }

  protected boolean purgeRetiredOnly(IType type) {
    // The type is looked up by full name on every call, and the check covers FormTextData and its
    // subtypes.
    return TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("entity.FormTextData"), type);
  }

  public boolean excludeFromReferenceEntity(IEntityType entityType) {
    return TypeUtil.isNominallyOrStructurallyAssignable(AutoNumberSequence.TYPE.get(), entityType);
  }

  protected boolean canPurgeWithoutInSyncReferenceTracking(RootInfo rootInfo) {
    // Purging without in-sync reference tracking is allowed exactly when personal data destruction
    // is turned off.
    return !(Boolean) PLConfigParameters.PersonalDataDestructionEnabled.getValue();
  }

  @Override
  public boolean retainEntity(IEntityType entityType) {
    // True for these seven entity types and for any type assignable to one of them.
    return TypeUtil.isNominallyOrStructurallyAssignable(Account.TYPE.get(), entityType) ||
            TypeUtil.isNominallyOrStructurallyAssignable(Contact.TYPE.get(), entityType) ||
            TypeUtil.isNominallyOrStructurallyAssignable(Job.TYPE.get(), entityType) ||
            TypeUtil.isNominallyOrStructurallyAssignable(Policy.TYPE.get(), entityType) ||
            TypeUtil.isNominallyOrStructurallyAssignable(WorksheetContainer.TYPE.get(), entityType) ||
            TypeUtil.isNominallyOrStructurallyAssignable(PolicyPeriod.TYPE.get(), entityType) ||
            TypeUtil.isNominallyOrStructurallyAssignable(PolicyTerm.TYPE.get(), entityType);
  }

  public String getDomainGraphName() {
    return PCDomainGraphs.getDomainGraphNameForRootEntity(this.getRootType());
  }

  /**
   * Does nothing unless the root info is a DestructionRootPinnable. Descendants are visited first
   * by PopulatePurgedRootInfoVisitor with the purge type and bundle. The root itself is visited
   * only by FinishPopulatingPurgedRootInfoVisitor, which writes into purgedRootInfo.
   */
  protected void initializePurgedRootInfo(EntityBundleImpl bundle, T rootInfo, PurgeType purgeType, PurgedRootInfo purgedRootInfo) {
    if (rootInfo instanceof DestructionRootPinnable) {
      DestructionRootPinnable root = (DestructionRootPinnable) rootInfo;
      PurgedRootInfoHierarchyModel model = new PurgedRootInfoHierarchyModel(root);
      model.accept(new PopulatePurgedRootInfoVisitor(purgeType, bundle));
      root.accept(new FinishPopulatingPurgedRootInfoVisitor(purgedRootInfo));
    }
  }

  /**
   * Pre-order walk that starts below the given pinnable and never visits that pinnable itself.
   * Example: a root whose children are A, which has child B, and C visits A, then B, then C.
   */
  private class PurgedRootInfoHierarchyModel {
    private DestructionRootPinnable _pinnable;

    PurgedRootInfoHierarchyModel(DestructionRootPinnable pinnable) {
      _pinnable = pinnable;
    }

    public void accept(PinnableVisitor visitor) {
      for (final DestructionRootPinnable child : _pinnable.getPinnableChildren()) {
        child.accept(visitor);
        PurgedRootInfoHierarchyModel model = new PurgedRootInfoHierarchyModel(child);
        model.accept(visitor);
      }
    }
  }

  /**
   * Sets how the purged root is identified. A contact sets the purged entity type name, an account
   * sets the account-number attribute name and value, and a period sets the period-ID column name
   * and value. A policy or term leaves the record unchanged.
   */
  private class FinishPopulatingPurgedRootInfoVisitor implements PinnableVisitor {

    PurgedRootInfo _purgedRootInfo;

    FinishPopulatingPurgedRootInfoVisitor(PurgedRootInfo purgedRootInfo) {
      _purgedRootInfo = purgedRootInfo;
    }

    public void visit(Contact contact) {
      InternalMethods.asPurgedRootInfoInternal(_purgedRootInfo).setPurgedEntityType(Contact.TYPE.get().getRelativeName());
    }

    public void visit(Account account) {
      _purgedRootInfo.setAttributeName(Account.ACCOUNTNUMBER_PROP.getName());
      _purgedRootInfo.setAttributeValue(account.getAccountNumber());
    }

    public void visit(Policy policy) {
    }

    public void visit(PolicyTerm policyTerm) {
    }

    public void visit(PolicyPeriod period) {
      _purgedRootInfo.setAttributeName(PolicyPeriod.PERIODID_DYNPROP.getColumnName());
      _purgedRootInfo.setAttributeValue(period.getPeriodId().toString());
    }
  }
}
