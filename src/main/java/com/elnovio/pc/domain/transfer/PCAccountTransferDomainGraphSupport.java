package com.elnovio.pc.domain.transfer;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.database.Query;

import entity.Account;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * Domain graph support for account transfer, rooted at {@link Account}.
 */
public final class PCAccountTransferDomainGraphSupport
    extends PCBaseDomainGraphSupport<Account> {
  /**
   * The value returned by getDomainGraphName.
   */
  public static final String NAME = "AccountTransfer";

  @Override
  public IEntityType getRootType() {
    return Account.TYPE.get();
  }

  @Override
  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(Account rootInfo) {
    return Collections.emptyList();
  }

  @Override
  public void updateRootInfoObjectOnArchive(Account rootInfo) {
    // The account is left unchanged.
  }

  public Query<? extends Account> getQueryOnRootInfoForArchivingProcess() {
    return null;
  }

  /**
   * Get a string providing helpful information on the Root Info object.
   *
   * @param rootInfo The Root Info object
   * @return String Providing a useful description of the object for logging purposes
   */
  @Override
  public String getInformationalString(Account rootInfo) {
    // Builds a log label from the public ID only, e.g. "Account " followed by that ID.
    return "Account " + rootInfo.getPublicID();
  }

  @Override
  public void goToPage(Account rootInfo) {
  }

  @Override
  public String getDomainGraphName() {
    return NAME;
  }
}
