/*
 * Decides the Basic edit permission on a producer code from the user's TC_PRODCODEEDITBASIC system
 * permission alone; it reports no related permissions.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.ProducerCode;
import entity.User;

import java.util.Collection;
import java.util.Collections;

import typekey.SystemPermissionType;

public class ProducerCodeEditBasicPermissionHandler extends AbstractPermissionHandler
{
  public String getExceptionMessage()
  {
    return new DisplayKey("Java.Error.Permission.ProducerCode.Edit.Basic" ).localize();
  }

  /**
   * Null is checked first and returns false rather than throwing; a non-ProducerCode argument
   * throws IllegalArgumentException. Once the type is confirmed, the particular producer code is
   * ignored.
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

    return ( checkSystemPermission(user, SystemPermissionType.TC_PRODCODEEDITBASIC) );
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
