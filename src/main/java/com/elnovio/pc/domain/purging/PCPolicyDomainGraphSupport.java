/*
 * Supplies the Policy-specific hooks for the base domain graph support. The root type is Policy,
 * and the policy's display name is its informational string. The other hooks are empty, return a
 * null archiving query, or return an empty list, so no extra IDs are added to a purge.
 */
package com.elnovio.pc.domain.purging;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.database.Query;

import entity.Policy;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;

public final class PCPolicyDomainGraphSupport
  extends PCBaseDomainGraphSupport<Policy> {
  @Override
  public final IEntityType getRootType () {
    return Policy.TYPE.get();
  }

  @Override
  public void goToPage ( Policy rootInfo ) {
  }

  @Override
  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(Policy rootInfo) {
    // An empty list contributes no additional entity keys when a policy is purged.
    return Collections.emptyList();
   }

  @Override
  public void updateRootInfoObjectOnArchive ( Policy rootInfo ) {
  }
  
  
  public Query<Policy> getQueryOnRootInfoForArchivingProcess () {
    return null;
  }

  
  @Override
  public String getInformationalString ( Policy rootInfo ) {
    
    // The display name is returned unchanged, with no "Policy" prefix as the Account and Contact
    // supports use.
    return rootInfo.getDisplayName();
  }

}
