/*
 * Carries an array of ContactResult objects together with a warning message, settable either
 * through the two-argument constructor or through the getters and setters with lowercase property
 * names.
 */
package gw.plugin.contact.impl;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.contact.ContactResult;

public class ContactResultWrapper
    implements IGosuClassObject
{
  String _warningMessage;
  ContactResult[] _contactResults;

  static
  {
    GosuClassPathThing.init();
  }

  /**
   * Leaves both fields null until the setters are called.
   */
  public ContactResultWrapper()
  {
  }

  /**
   * Stores the array reference and warning exactly as given, without copying or null checks.
   */
  public ContactResultWrapper( ContactResult[] results, String warning )
  {
    _contactResults = results;
    _warningMessage = warning;
  }

  public String getwarningMessage()
  {
    return _warningMessage;
  }

  public void setwarningMessage( String warningMessage )
  {
    _warningMessage = warningMessage;
  }

  public ContactResult[] getcontactResults()
  {
    return _contactResults;
  }

  public void setcontactResults( ContactResult[] results )
  {
    _contactResults = results;
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }
}
