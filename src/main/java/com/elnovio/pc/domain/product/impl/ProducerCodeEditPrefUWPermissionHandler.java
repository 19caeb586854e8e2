/*
 * Decides the PrefUW edit permission on a producer code from the user's TC_PRODCODEEDITPREFUW
 * system permission. It is also one of the three alternatives the general producer code edit
 * handler accepts.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.ProducerCode;
import entity.User;

import java.util.Collection;
import java.util.Collections;

import typekey.SystemPermissionType;

public class ProducerCodeEditPrefUWPermissionHandler extends AbstractPermissionHandler
{
  public String getExceptionMessage()
  {
    return new DisplayKey("Java.Error.Permission.ProducerCode.Edit.PrefUW" ).localize();
  }

  /**
   * Returns false for null, throws for any non-ProducerCode, and otherwise ignores the object and
   * checks only the user.
   */
  public boolean hasPermission(User user, Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    if (!(obj instanceof ProducerCode))
    {
      throw new IllegalArgumentException("The argument to hasPermission on a ProducerCodeEditPermissionHandler must be an ProducerCode");
    }

    return ( checkSystemPermission(user, SystemPermissionType.TC_PRODCODEEDITPREFUW) );
  }

  public Collection<SystemPermissionType> getRelatedPermissions()
  {
    return Collections.emptyList();
  }

  public String getDescription()
  {
    return null;
  }
}
