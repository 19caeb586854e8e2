/*
 * Marker interface adding no members to GWSecurityManager.
 */
package com.elnovio.pc.system.security;

import com.elnovio.pl.system.security.GWSecurityManager;

public interface PCSecurityManager
  extends GWSecurityManager
{

}
