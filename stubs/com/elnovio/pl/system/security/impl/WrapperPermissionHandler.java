// Stand-in for the host platform's WrapperPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

public class WrapperPermissionHandler {
  private final Object _handler;
  private final typekey.SystemPermissionType _permission;

  protected WrapperPermissionHandler(Object handler, typekey.SystemPermissionType permission) {
    _handler = handler;
    _permission = permission;
  }
}
