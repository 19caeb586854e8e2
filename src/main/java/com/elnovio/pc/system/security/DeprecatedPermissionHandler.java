/*
 * Permission handler that denies every check. hasPermission is always false, there are no related
 * permissions, and the same localized "deprecated" text serves as both exception message and
 * description.
 */
package com.elnovio.pc.system.security;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.User;

import java.util.Collection;
import java.util.Collections;

import typekey.SystemPermissionType;

public class DeprecatedPermissionHandler extends AbstractPermissionHandler
{
  public DeprecatedPermissionHandler()
  {
  }

  @Override
  public String getExceptionMessage()
  {
    return new DisplayKey("Java.Permission.Deprecated").localize();
  }

  public boolean hasPermission( User user, Object target )
  {
    // The user and target are ignored.
    return false;
  }

  public Collection<SystemPermissionType> getRelatedPermissions()
  {
    return Collections.emptyList();
  }

  public String getDescription()
  {
    return new DisplayKey("Java.Permission.Deprecated").localize();
  }
}
