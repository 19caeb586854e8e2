/*
 * Runs a block under a newly authenticated token for the system services user, then restores the
 * caller's token and removes the new one in a finally block. The runnable overloads adapt their
 * block to the callable form, returning null.
 */
package com.elnovio.pc.util;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.service.context.ServiceToken;

import gw.pl.persistence.core.Key;
import gw.pl.util.GWRunnable;

import java.util.concurrent.Callable;

public class PermissionUtil {

  public static <T> T runAsSuperUser(Callable<T> block) throws Exception {
    // The current token is saved before switching so that the finally block can put it back, even
    // when the block throws.
    ServiceToken oldToken = PLDependencies.getCommonDependencies().getServiceToken();
    Key suId = PLDependencies.getSuperUserIdentifier().getSystemServicesUserId();
    ServiceToken newToken = PLDependencies.getServiceTokenManager().createAuthenticatedToken(suId);
    try {
      PLDependencies.getCommonDependencies().setServiceToken(newToken);
      return block.call();
    } finally {
      PLDependencies.getCommonDependencies().setServiceToken(oldToken);
      PLDependencies.getServiceTokenManager().removeToken(newToken);
    }
  }

  public static void runAsSuperUser(GWRunnable block) throws Exception {
    runAsSuperUser((Callable<Object>) () -> {
      block.run();
      return null;
    });
  }

  public static void runAsSuperUser(Runnable block) {
    try {
      runAsSuperUser((Callable<Object>) () -> {
        block.run();
        return null;
      });
    } catch (Exception e) {
      // Checked exceptions, including those thrown by the block, are wrapped so that this overload
      // needs no throws clause.
      throw new RuntimeException(e);
    }
  }

}
