/*
 * Decides whether a user may view an activity, using the same rules as activity ownership but
 * keyed on the ACTVIEW system permission. Unrestricted users always pass. Other users need ACTVIEW
 * and view rights on the activity's job, or on its account when there is no job.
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

public class ViewPCActivityPermissionHandler extends GenericPermissionHandler
    implements OptionalObjectPermissionHandler {

  public ViewPCActivityPermissionHandler(PermissionHandlerConfig config) {
    super(config);
  }

  public boolean hasPermission(User u, Object target) {
    if (u.isUnrestrictedUser()) {
      return true;
    }
    // A target that is not an Activity is refused even when the user holds ACTVIEW.
    if (checkSystemPermission(u, SystemPermissionType.TC_ACTVIEW)) {
      if (target instanceof Activity) {
        Activity act = (Activity) target;
        KeyableBean searchBean = act.getJob();
        if (searchBean == null) {
          searchBean = act.getAccount();
        }
        // An activity linked to neither a job nor an account is visible on ACTVIEW alone.
        if (searchBean == null) {
          return true;
        }
        IEntityType et = searchBean.getIntrinsicType();
        PermissionKey pKey = PLDependencies.getPermissionCache().getPermissionKey(et, "view");
        // A missing permission key for the entity type counts as allowed.
        return pKey == null || InternalMethods.asUserInternal(u).hasPermission(searchBean, pKey);
      }
    }

    return false;
  }
}
