/*
 * Decides whether a user may edit an organization's basic details: the user needs ORGEDITBASIC, or
 * ORGEDITBASICEX together with membership in that organization.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.Organization;
import entity.User;

import typekey.SystemPermissionType;

public class OrganizationEditBasicPermissionHandler extends AbstractPermissionHandler {
    public OrganizationEditBasicPermissionHandler() {
    }

    public String getExceptionMessage() {
        return new DisplayKey("Java.Error.Permission.Organization.Edit.Basic").localize();
    }

    public boolean hasPermission(User user, Object obj) {
        // Any argument that is not an Organization throws rather than returning false.
        if (!(obj instanceof Organization)) {
            throw new IllegalArgumentException("The argument to hasPermission on a OrganizationEditBasicPermissionHandler must be an Organization");
        } else {
            // This reads ORGEDITBASIC || (ORGEDITBASICEX && member), so the membership test runs
            // only when the broad permission is missing.
            return this.checkSystemPermission(user, SystemPermissionType.TC_ORGEDITBASIC) || this.checkSystemPermission(user, SystemPermissionType.TC_ORGEDITBASICEX) && user.isInOrganization((Organization)obj);
        }
    }

    public String getDescription() {
        return null;
    }
}
