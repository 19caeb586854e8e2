/*
 * Decides the Addr edit permission on a producer code from the user's TC_PRODCODEEDITADDR system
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

public class ProducerCodeEditAddrPermissionHandler extends AbstractPermissionHandler
{
  public String getExceptionMessage()
  {
    return new DisplayKey("Java.Error.Permission.ProducerCode.Edit.Addr" ).localize();
  }

  /**
   * A null object yields false before the type test, while any other non-ProducerCode throws.
   * Which producer code is passed does not affect the answer; only the user's system permission
   * does.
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

    return ( checkSystemPermission(user, SystemPermissionType.TC_PRODCODEEDITADDR) );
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
