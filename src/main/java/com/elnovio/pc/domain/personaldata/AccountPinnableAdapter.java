/*
 * Places an account in the pinnable hierarchy used when purging. Its children are the policies
 * that point at the account. Its parents are the contacts linked to it through AccountContact
 * rows. Both queries include retired rows, and accept hands the account itself to the visitor.
 */
package com.elnovio.pc.domain.personaldata;

import com.google.common.collect.ImmutableList;
import com.elnovio.pc.domain.personaldata.purge.PinnableHierarchy;

import entity.Account;
import entity.AccountContact;
import entity.Contact;
import entity.DestructionRootPinnable;
import entity.Policy;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.domain.PinnableVisitor;
import gw.entity.ILinkPropertyInfo;

import java.util.List;

public class AccountPinnableAdapter extends PinnableHierarchy {
  private Account _owner;

  public AccountPinnableAdapter(Account account) {
    _owner = account;
  }

  @Override
  public List<DestructionRootPinnable> getPinnableChildren() {
    Query<Policy> query = Queries.createQuery(Policy.TYPE.get());
    // Retired policies are included so they are still counted as children of the account.
    query.withFindRetired(true);
    query.compare(Policy.ACCOUNT_PROP.get(), Relop.Equals, _owner.getID());
    // The selected results are copied into an immutable list, so callers cannot change it.
    return ImmutableList.copyOf(query.select());
  }

  @Override
  public List<DestructionRootPinnable> getPinnableParents() {
    Query<Contact> query = Queries.createQuery(Contact.TYPE.get());
    query.withFindRetired(true);
    // The join runs from Contact through AccountContact rows that point back at it. Retired link
    // rows are included, and the rows are filtered to this account's ID.
    Table accountContact = query.join((ILinkPropertyInfo) AccountContact.CONTACT_PROP.get());
    accountContact.withFindRetired(true);
    accountContact.compare(AccountContact.ACCOUNT_PROP.get(), Relop.Equals, _owner.getID());
    return ImmutableList.copyOf(query.select().iterator());
  }

  /**
   * Always returns true for accounts.
   */
  @Override
  public boolean isPurgeableEvenWithUnpurgeableSiblings() {
    return true;
  }

  @Override
  public void accept(PinnableVisitor pinnableVisitor) {
    pinnableVisitor.visit(_owner);
  }
}
