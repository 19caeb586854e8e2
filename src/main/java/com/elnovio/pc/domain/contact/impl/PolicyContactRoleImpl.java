/*
 * Proxy for PolicyContactRole that keeps a denormalized Contact reference in step with its account
 * contact role and undoes related edits on removal. Before each insert and update, it copies the
 * Contact reached through AccountContactRole and AccountContact into ContactDenorm. On removal it
 * walks the same chain and reverts field changes on the contact's primary address, the contact,
 * the account contact and the account contact role.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.Address;
import entity.Contact;
import entity.KeyableBean;
import entity.PolicyContactRole;

import gw.entity.IEntityPropertyInfo;

import java.util.Set;

/**
 * {@link PolicyContactRole} table class.
 */
public class PolicyContactRoleImpl extends EffDatedBeanProxy
    implements PolicyContactRoleInternalMethods
{
  public PolicyContactRoleImpl( PolicyContactRole owner )
  {
    super( owner );
  }

  @Override
  protected PolicyContactRole getOwner(){ return (PolicyContactRole) super.getOwner(); }

  @Override
  public void beforeInsert()
  {
    super.beforeInsert();
    denormalizeContact();
  }

  @Override
  public void beforeUpdate()
  {
    super.beforeUpdate();
    denormalizeContact();
  }

  @Override
  public void removed()
  {
    super.removed();

    AccountContactRole accountContactRole = getAccountContactRole();
    AccountContact accountContact = accountContactRole.getAccountContact();
    Contact contact = accountContact.getContact();
    Address primaryAddress = contact.getPrimaryAddress();
    // Only the primary address is checked for null; the chain from AccountContactRole to Contact
    // is dereferenced directly.
    if ( primaryAddress != null )
    {
      revertChangesToBean( primaryAddress );
    }
    revertChangesToBean( contact );
    revertChangesToBean( accountContact );
    revertChangesToBean( accountContactRole );
  }

  public void denormalizeContact()
  {
    setContactDenorm( getAccountContactRole().getAccountContact().getContact() );
  }

  private void revertChangesToBean( KeyableBean bean )
  {
    // Temporary beans are left as they are; for any other bean, each changed field is reset to its
    // original value.
    if ( InternalMethods.asKeyableBeanInternal( bean ).isTemporary() )
    {
      return;
    }

    Set<? extends IEntityPropertyInfo> fields = InternalMethods.asKeyableBeanInternal( bean ).getChangedFieldsForRow();
    for ( IEntityPropertyInfo field : fields )
    {
      bean.setFieldValue( field, bean.getOriginalValue( field ) );
    }
  }

  private void setContactDenorm( Contact value ) {
    com.elnovio.pc.system.internal.InternalMethods.internal( getOwner() ).setContactDenorm( value ); }

  protected final AccountContactRole getAccountContactRole() {
    return getOwner().getAccountContactRole(); }
}
