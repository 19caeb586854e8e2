/*
 * Checks and repairs a policy period's PNIContactDenorm field, which should hold the contact
 * reached through the primary named insured, its account contact role and that role's account
 * contact. Both methods first replace the owner with its slice near the end of the period, then
 * walk that chain with a null check at each step. Because _owner is overwritten, later calls start
 * from that slice.
 */
package gw.contact;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.PolicyPeriod;
import entity.PolicyPriNamedInsured;

import gw.api.domain.DenormalizedFKOutOfDomainGraph;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreDateEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PolicyPeriodDenormalizedFKImpl implements DenormalizedFKOutOfDomainGraph, IGosuClassObject {
  PolicyPeriod _owner;

  static {
    GosuClassPathThing.init();
  }

  public PolicyPeriodDenormalizedFKImpl(PolicyPeriod owner) {
    _owner = owner;
  }

  @Override
  public boolean denormalizedFKIsCorrect() {
    // Taking the slice one second before PeriodEnd selects the slice in force at the end of the
    // period, for example 23:59:59 when the period ends at midnight; getPeriodEnd is called
    // unguarded, so the owner must be non-null here.
    _owner=_owner.getSlice(CoreDateEnhancement.addSeconds(_owner.getPeriodEnd(), -1));
    var expectedValue=_owner == null ? null : _owner.getPNIContactDenorm();
    PolicyPriNamedInsured primaryNamedInsured = _owner == null ? null : _owner.getPrimaryNamedInsured();
    AccountContactRole accountContactRole = primaryNamedInsured == null ? null : primaryNamedInsured.getAccountContactRole();
    AccountContact accountContact = accountContactRole == null ? null : accountContactRole.getAccountContact();
    var actualValue=accountContact == null ? null : accountContact.getContact();
    // Compares by identity first, then with equals: two nulls count as correct, while exactly one
    // null counts as incorrect.
    return expectedValue==actualValue || expectedValue != null && actualValue != null && expectedValue.equals(actualValue);
  }

  @Override
  public void setDenormalizedFK() {
    _owner=_owner.getSlice(CoreDateEnhancement.addSeconds(_owner.getPeriodEnd(), -1)) ;
    PolicyPriNamedInsured primaryNamedInsured = _owner == null ? null : _owner.getPrimaryNamedInsured();
    AccountContactRole accountContactRole = primaryNamedInsured == null ? null : primaryNamedInsured.getAccountContactRole();
    AccountContact accountContact = accountContactRole == null ? null : accountContactRole.getAccountContact();
    // Writes by field name through setFieldValue; a missing link anywhere in the chain stores
    // null, which clears the field.
    _owner.setFieldValue("PNIContactDenorm", accountContact == null ? null : accountContact.getContact());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
