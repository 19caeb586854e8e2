/*
 * Supplies the WorksheetContainer hooks for the base domain graph support. It prunes traversal
 * with the same three link exclusions as the Job support: the foreign-entity side of
 * Job.SelectedVersion, the owner side of PolicyPeriod.ActiveWorkflow, and
 * CrossTermLink.OwningBranch. All other links are left to the base class. retainEntity keeps
 * entities of the WorksheetContainer type. The informational string names the container's branch
 * by its public ID, and the other hooks are empty or return null or an empty list.
 */
package com.elnovio.pc.domain.purging;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.CrossTermLink;
import entity.Job;
import entity.PolicyPeriod;
import entity.WorksheetContainer;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;

public class PCWorksheetContainerDomainGraphSupport
  extends PCBaseDomainGraphSupport<WorksheetContainer> {
  
  @Override
  public IEntityType getRootType () {
    return WorksheetContainer.TYPE.get();
  }

  @Override
  public boolean visitLink ( IEntityType source, ILinkPropertyInfo property ) {
    // The edge-link form of Job.SelectedVersion is taken, and the visited property is compared
    // with the link's foreign-entity side. On a match, false stops the traversal there.
    if (
      InternalMethods.asIEdgeLinkPropertyInfoInternal(
        InternalMethods.asILinkPropInfoInternal( Job.SELECTEDVERSION_PROP.get() )
        .asEdgeLink()
        )
        .getForeignEntityLinkProperty()
        .equals( property )
        )
    {
      return false;
    }
    else if (
      InternalMethods.asIEdgeLinkPropertyInfoInternal(
        InternalMethods.asILinkPropInfoInternal( PolicyPeriod.ACTIVEWORKFLOW_PROP.get() )
        .asEdgeLink()
        )
        .getOwnerLinkProperty()
        .equals( property )
        )
    {
      return false;
    }

    // Don't worry about its cross term links
    if (property.equals( CrossTermLink.OWNINGBRANCH_PROP.get()))
      return false;

    // Links not pruned above are decided by the base class.
    return super.visitLink( source, property );
  }

  @Override
  public void goToPage ( WorksheetContainer rootInfo ) {
  }

  @Override
  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(WorksheetContainer rootInfo) {
    return Collections.emptyList();
  }


  @Override
  public void updateRootInfoObjectOnArchive ( WorksheetContainer rootInfo ) {
  }
  
  
  public Query<WorksheetContainer> getQueryOnRootInfoForArchivingProcess () {
    return null;
  }

  
  @Override
  public String getInformationalString ( WorksheetContainer rootInfo ) {
    // This dereferences the branch, so the container must have a non-null branch. For example, a
    // branch with public ID "pc:5" produces "WorksheetContainer for PolicyPeriod  pc:5", with two
    // spaces before the ID.
    return "WorksheetContainer for PolicyPeriod  " + rootInfo.getBranch().getPublicID();
  }

  @Override
  public boolean retainEntity(IEntityType type) {
    // Retention is decided by TypeUtil's nominal-or-structural assignability check between the
    // WorksheetContainer type and the given type. WorksheetContainer itself therefore always
    // passes.
    return TypeUtil.isNominallyOrStructurallyAssignable(WorksheetContainer.TYPE.get(), type);
  }
}
