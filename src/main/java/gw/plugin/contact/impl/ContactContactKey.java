/*
 * Key made of a source contact, a target contact and a relationship between them. Equality
 * compares the relationship by its code and the two contacts by reference or equals. The hash
 * comes from the identity hashes of both contacts and the relationship's own hash.
 */
package gw.plugin.contact.impl;

import entity.Contact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.ContactRel;

/**
 * Contains a pair of Contacts, and a relationship between them.
 */
public class ContactContactKey implements IGosuClassObject
{
  Contact _source;
  Contact _target;
  ContactRel _relationship;

  static
  {
    GosuClassPathThing.init();
  }
  
  public ContactContactKey( Contact source, Contact target, ContactRel relationship ) {
    _source = source;
    _target = target;
    _relationship = relationship;
  }
  
  @Override
  public boolean equals( Object o )
  {
    if( this == o )
    {
      return true;
    }
    if( !( o instanceof ContactContactKey ) )
    {
      return false;
    }
    
    ContactContactKey that = ( ContactContactKey ) o;
    
    // A null relationship on the other key gives a null code, which never equals this key's code.
    return _relationship.getCode().equals( that._relationship == null ? null : that._relationship.getCode() ) &&
            ( _source == that._source || ( _source != null && that._source != null && _source.equals( that._source ) ) ) &&
            ( _target == that._target || ( _target != null && that._target != null && _target.equals( that._target ) ) );
  }

  @Override
  public int hashCode()
  {
    int result;
    // Combines with multiplier 29, e.g. identity hashes 1 and 2 with relationship hash 3 give
    // (1*29+2)*29+3 = 902.
    result = System.identityHashCode( _source );
    result = 29 * result + System.identityHashCode( _target );
    result = 29 * result + _relationship.hashCode();
    return result;
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
