/*
 * Decides whether a user may edit an organization's agency details; this depends only on the
 * ORGEDITAGENCY system permission.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.Organization;
import entity.User;

import typekey.SystemPermissionType;

public class OrganizationEditAgencyPermissionHandler extends AbstractPermissionHandler {
    public OrganizationEditAgencyPermissionHandler() {
    }

    public String getExceptionMessage() {
        return new DisplayKey("Java.Error.Permission.Organization.Edit.Agency").localize();
    }

    public boolean hasPermission(User user, Object obj) {
        // A non-Organization argument throws IllegalArgumentException.
        if (!(obj instanceof Organization)) {
            throw new IllegalArgumentException("The argument to hasPermission on a OrganizationEditAgencyPermissionHandler must be an Organization");
        } else {
            // Membership in the organization is not considered here, unlike the basic and delete
            // handlers.
            return this.checkSystemPermission(user, SystemPermissionType.TC_ORGEDITAGENCY);
        }
    }

    public String getDescription() {
        return null;
    }
}
