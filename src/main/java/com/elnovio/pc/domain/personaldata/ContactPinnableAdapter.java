/*
 * Places a contact at the top of the pinnable hierarchy. It has no parents, and its children are
 * the accounts linked to it through AccountContact rows, with retired accounts and retired link
 * rows included.
 */
package com.elnovio.pc.domain.personaldata;

import com.google.common.collect.ImmutableList;
import com.elnovio.pc.domain.personaldata.purge.PinnableHierarchy;

import entity.Account;
import entity.AccountContact;
import entity.Contact;
import entity.DestructionRootPinnable;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.domain.PinnableVisitor;
import gw.entity.ILinkPropertyInfo;

import java.util.Collections;
import java.util.List;

public class ContactPinnableAdapter extends PinnableHierarchy {
  private Contact _owner;

  public ContactPinnableAdapter(Contact contact) {
    _owner = contact;
  }

  @Override
  public List<DestructionRootPinnable> getPinnableChildren() {
    Query<Account> query = Queries.createQuery(Account.TYPE.get());
    query.withFindRetired(true);
    // The join runs from Account through AccountContact rows, filtered to this contact's ID.
    Table accountContact = query.join((ILinkPropertyInfo) AccountContact.ACCOUNT_PROP.get());
    accountContact.withFindRetired(true);
    accountContact.compare(AccountContact.CONTACT_PROP.get(), Relop.Equals, _owner.getID());
    return ImmutableList.copyOf(query.select().iterator());
  }

  @Override
  public List<DestructionRootPinnable> getPinnableParents() {
    // An empty list makes the contact a root with nothing above it.
    return Collections.emptyList();
  }

  @Override
  public boolean isPurgeableEvenWithUnpurgeableSiblings() {
    // Always returns true for contacts.
    return true;
  }

  @Override
  public void accept(PinnableVisitor pinnableVisitor) {
    pinnableVisitor.visit(_owner);
  }
}
