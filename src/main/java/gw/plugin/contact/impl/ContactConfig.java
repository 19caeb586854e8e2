/*
 * Holds one contact configuration: an enabled flag, a set of contact types, one account contact
 * role and a set of policy contact roles. All four are set once by the constructor and only read
 * back through getters. A shared EMPTY_CONTACT_CONFIG instance stands for a disabled configuration
 * with empty sets and no account role.
 */
package gw.plugin.contact.impl;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashSet;
import java.util.Set;

import typekey.AccountContactRole;
import typekey.ContactType;
import typekey.PolicyContactRole;

public class ContactConfig
    implements IGosuClassObject
{
  boolean _enabled;
  Set<ContactType> _contactTypes;
  AccountContactRole _accountContactRoleType;
  Set<PolicyContactRole> _policyContactRoleTypes;

  /**
   * Runs when the class loads and before the EMPTY_CONTACT_CONFIG initializer below, because
   * static initializers execute in textual order.
   */
  static
  {
    GosuClassPathThing.init();
  }

  /**
   * Disabled, with empty sets and a null account contact role, so callers of
   * getAccountContactRoleType on it receive null.
   */
  public static final ContactConfig EMPTY_CONTACT_CONFIG = new ContactConfig( false,
                                            new HashSet<ContactType>(),
                                            null,
                                            new HashSet<PolicyContactRole>() );

  public ContactConfig( boolean isEnabled,
                        Set<ContactType> ctypes,
                        AccountContactRole acrType,
                        Set<PolicyContactRole> pcrTypes )
  {
    // Sets are kept by reference with no copy, so later changes by the caller show through the
    // getters.
    _enabled = isEnabled;
    _contactTypes = ctypes;
    _accountContactRoleType = acrType;
    _policyContactRoleTypes = pcrTypes;
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  @SuppressWarnings({"UnusedDeclaration"})
  public Set<ContactType> getContactTypes()
  {
    return _contactTypes;
  }

  @SuppressWarnings({"UnusedDeclaration"})
  public AccountContactRole getAccountContactRoleType()
  {
    return _accountContactRoleType;
  }

  @SuppressWarnings({"UnusedDeclaration"})
  public Set<PolicyContactRole> getPolicyContactRoleTypes()
  {
    return _policyContactRoleTypes;
  }

  /**
   * Resolves the runtime Gosu type of this object.
   */
  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
