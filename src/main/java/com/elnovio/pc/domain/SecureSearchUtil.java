package com.elnovio.pc.domain;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.security.PermissionKey;

import entity.ProducerCode;
import entity.User;

import java.util.HashSet;
import java.util.Set;

/**
 * Security Utility Class
 */
public class SecureSearchUtil {
  /**
   * Returns producer codes where the user has the permissions specified  (Convenience methods used in Gosu)
   */
  public static Set<ProducerCode> getProducerCodes(User user, PermissionKey permissionKey) {
    // Returns null, not an empty set, when the key is not a producer code handler. Callers must
    // tell the two apart.
    final AbstractProducerCodePermissionHandler permHandler = getPermissionHandler(permissionKey);
    if (permHandler == null) {
      return null;
    } else {
      return getProducerCodes(user, permHandler);
    }
  }

  /**
   * Returns producer codes where the user has the permissions specified determined by the {@link AbstractProducerCodePermissionHandler}
   * supplied.
   */
  public static Set<ProducerCode> getProducerCodes(final User user, final AbstractProducerCodePermissionHandler permHandler) {
    // The permissions are passed as a fresh copy. The statuses are the handler's own set, which
    // always includes ACTIVE.
    return PCDependencies.getUserProducerCodePermissionCache().getProducerCodesForUserPermissions(
      user.getID(), permHandler.getAllowedProducerStatuses(), new HashSet<>(permHandler.getRelatedPermissions()));
  }

  /**
   * A null key also returns null, because instanceof is false for null.
   */
  public static AbstractProducerCodePermissionHandler getPermissionHandler(final PermissionKey permissionKey) {
    if (permissionKey instanceof AbstractProducerCodePermissionHandler) {
      return (AbstractProducerCodePermissionHandler) permissionKey;
    } else {
      return null;
    }
  }
}
