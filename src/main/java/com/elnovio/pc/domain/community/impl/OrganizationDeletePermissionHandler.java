/*
 * Decides whether a user may delete an organization: the user needs the ORGDELETE permission, or
 * the ORGDELETEEX permission together with membership in that organization.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.Organization;
import entity.User;

import typekey.SystemPermissionType;

public class OrganizationDeletePermissionHandler extends AbstractPermissionHandler {
    public OrganizationDeletePermissionHandler() {
    }

    public String getExceptionMessage() {
        return new DisplayKey("Java.Error.Permission.Organization.Delete").localize();
    }

    public boolean hasPermission(User user, Object obj) {
        // Any argument that is not an Organization throws rather than returning false.
        if (!(obj instanceof Organization)) {
            throw new IllegalArgumentException("The argument to hasPermission on a OrganizationDeletePermissionHandler must be an Organization");
        } else {
            // Because && binds tighter than ||, this reads ORGDELETE || (ORGDELETEEX && member); a
            // user who holds only ORGDELETEEX passes only for their own organization.
            return this.checkSystemPermission(user, SystemPermissionType.TC_ORGDELETE) || this.checkSystemPermission(user, SystemPermissionType.TC_ORGDELETEEX) && user.isInOrganization((Organization)obj);
        }
    }

    public String getDescription() {
        return null;
    }
}
