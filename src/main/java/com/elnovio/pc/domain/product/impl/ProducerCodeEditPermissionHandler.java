/*
 * Grants general producer code edit permission when any one of the Addr, Basic or PrefUW edit
 * handlers grants it. It therefore holds if the user has at least one of those three system
 * permissions.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.ProducerCode;
import entity.User;

import java.util.Collection;
import java.util.Collections;

import typekey.SystemPermissionType;

public class ProducerCodeEditPermissionHandler extends AbstractPermissionHandler
{
  public String getExceptionMessage()
  {
    return new DisplayKey("Java.Error.Permission.ProducerCode.Edit" ).localize();
  }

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

    // Short-circuits on the first handler that grants. Each sub-handler is created per call and
    // repeats the null and type checks, which have already passed here.
    return( new ProducerCodeEditAddrPermissionHandler().hasPermission(user, obj) ||
              new ProducerCodeEditBasicPermissionHandler().hasPermission(user, obj) ||
              new ProducerCodeEditPrefUWPermissionHandler().hasPermission(user, obj)
          );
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
