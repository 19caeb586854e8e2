/*
 * Supplies the Job-specific hooks for the base domain graph support. Its main job is to prune the
 * link traversal. visitLink refuses three links: the foreign-entity side of Job.SelectedVersion,
 * the owner side of PolicyPeriod.ActiveWorkflow, and CrossTermLink.OwningBranch. Every other link
 * is left to the base class. The informational string is the job number, and the remaining hooks
 * are empty or return null or an empty list.
 */
package com.elnovio.pc.domain.purging;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.CrossTermLink;
import entity.Job;
import entity.PolicyPeriod;

import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;

public final class PCJobDomainGraphSupport
  extends PCBaseDomainGraphSupport<Job> {
  @Override
  public final IEntityType getRootType () {
    return Job.TYPE.get();
  }

  @Override
  public boolean visitLink ( IEntityType source, ILinkPropertyInfo property ) {
    // Job.SelectedVersion is converted to its edge-link form, and the property on that link's
    // foreign-entity side is compared with the link being visited. Returning false keeps the
    // traversal from following it.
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

    // Any link not excluded above falls through to the base class's own rule.
    return super.visitLink( source, property );
  }

  @Override
  public void goToPage ( Job rootInfo ) {
  }

  @Override
  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(Job rootInfo) {
    return Collections.emptyList();
  }


  @Override
  public void updateRootInfoObjectOnArchive ( Job rootInfo ) {
  }
  
  
  public Query<Job> getQueryOnRootInfoForArchivingProcess () {
    return null;
  }

  
  @Override
  public String getInformationalString ( Job rootInfo ) {
    // The job number alone identifies the root in informational output.
    return rootInfo.getJobNumber();
  }

}
