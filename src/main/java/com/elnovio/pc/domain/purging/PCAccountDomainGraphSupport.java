/*
 * Supplies the Account-specific hooks for the base domain graph support. The root type is Account,
 * and the informational string is built from the public ID. The other hooks do nothing, return a
 * null query, or return an empty list. As a result, no extra root-info IDs are added for purging.
 */
package com.elnovio.pc.domain.purging;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.database.Query;

import entity.Account;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;

public final class PCAccountDomainGraphSupport
  extends PCBaseDomainGraphSupport<Account> {
  @Override
  public void updateRootInfoObjectOnArchive ( Account rootInfo ) {
  }

  
  public Query<? extends Account> getQueryOnRootInfoForArchivingProcess () {
    return null;
  }

  @Override
  public String getInformationalString ( Account rootInfo ) {
    // For example, a public ID of "pc:7" gives "Account pc:7".
    return "Account " + rootInfo.getPublicID();
  }   

  @Override
  public IEntityType getRootType () {
    return Account.TYPE.get();
  }

  @Override
  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge ( Account rootInfo ) {
    // An empty list adds no extra entity keys to the purge beyond what the base class gathers.
    return Collections.emptyList();
  }

  @Override
  public void goToPage ( Account rootInfo ) {
  }
}
