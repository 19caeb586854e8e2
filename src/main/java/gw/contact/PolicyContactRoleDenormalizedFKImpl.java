/*
 * Keeps a policy contact role's cached contact reference in line with the contact reached through
 * its account contact role and that role's account contact. denormalizedFKIsCorrect compares the
 * cached value with that expected contact, and setDenormalizedFK copies the expected contact into
 * the cache.
 */
package gw.contact;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.Contact;
import entity.PolicyContactRole;

import gw.api.domain.DenormalizedFKOutOfDomainGraph;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PolicyContactRoleDenormalizedFKImpl implements DenormalizedFKOutOfDomainGraph, IGosuClassObject {
  PolicyContactRole _owner;

  static {
    GosuClassPathThing.init();
  }

  public PolicyContactRoleDenormalizedFKImpl(PolicyContactRole owner) {
    this._owner = owner;
  }

  @Override
  public boolean denormalizedFKIsCorrect() {
    PolicyContactRole owner = this._owner;
    Contact cachedContact = owner == null ? null : owner.getContactDenorm();
    AccountContactRole accountContactRole = owner == null ? null : owner.getAccountContactRole();
    AccountContact accountContact = accountContactRole == null ? null : accountContactRole.getAccountContact();
    Contact expectedContact = accountContact == null ? null : accountContact.getContact();
    // Two nulls count as correct, as when there is no account contact role and no contact is
    // cached; otherwise the two contacts must be equal.
    return cachedContact == expectedContact || cachedContact != null && expectedContact != null && cachedContact.equals(expectedContact);
  }

  @Override
  public void setDenormalizedFK() {
    PolicyContactRole owner = this._owner;
    AccountContactRole accountContactRole = owner == null ? null : owner.getAccountContactRole();
    AccountContact accountContact = accountContactRole == null ? null : accountContactRole.getAccountContact();
    // A missing link anywhere in the chain stores null as the cached contact.
    owner.setContactDenorm(accountContact == null ? null : accountContact.getContact());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
