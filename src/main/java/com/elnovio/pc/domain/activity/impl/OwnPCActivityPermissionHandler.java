/*
 * Decides whether a user may own an activity. Unrestricted users always pass. Otherwise the user
 * needs the ACTOWN system permission, the target must be an Activity, and the user must also be
 * able to view the activity's job, or its account when there is no job.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.security.OptionalObjectPermissionHandler;
import com.elnovio.pl.system.security.PermissionHandlerConfig;
import com.elnovio.pl.system.security.PermissionKey;
import com.elnovio.pl.system.security.impl.GenericPermissionHandler;

import entity.Activity;
import entity.KeyableBean;
import entity.User;

import gw.entity.IEntityType;

import typekey.SystemPermissionType;

public class OwnPCActivityPermissionHandler extends GenericPermissionHandler
    implements OptionalObjectPermissionHandler {
  public OwnPCActivityPermissionHandler(PermissionHandlerConfig config) {
    super(config);
  }

  public boolean hasPermission(User u, Object target) {
    if (u.isUnrestrictedUser()) {
      return true;
    }
    // Without ACTOWN, or when the target is not an Activity, the method falls through and returns
    // false.
    if (checkSystemPermission(u, SystemPermissionType.TC_ACTOWN)) {
      if (target instanceof Activity) {
        Activity act = (Activity) target;
        // The job is preferred; the account is checked only when the activity has no job. An
        // activity with neither passes on ACTOWN alone.
        KeyableBean searchBean = act.getJob();
        if (searchBean == null) {
          searchBean = act.getAccount();
        }
        if (searchBean == null) {
          return true;
        } else {
          IEntityType et = searchBean.getIntrinsicType();
          PermissionKey pKey = PLDependencies.getPermissionCache().getPermissionKey(et, "view");
          // If no view permission key is registered for the entity type, access is granted.
          // Otherwise the user must hold that key on the specific job or account.
          return pKey == null || InternalMethods.asUserInternal(u).hasPermission(searchBean, pKey);
        }
      }
    }

    return false;
  }
}
