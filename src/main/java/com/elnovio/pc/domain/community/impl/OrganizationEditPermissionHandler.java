/*
 * Grants general edit rights on an organization when any one of three checks passes: the agency
 * edit handler, the basic edit handler, or a producer code permission on an organization that is
 * not a carrier.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.AbstractPermissionHandler;

import entity.Organization;
import entity.User;

import gw.pl.persistence.core.Bean;

import typekey.SystemPermissionType;

public class OrganizationEditPermissionHandler extends AbstractPermissionHandler {
    public OrganizationEditPermissionHandler() {
    }

    public String getExceptionMessage() {
        return new DisplayKey("Java.Error.Permission.Organization.Edit").localize();
    }

    public boolean hasPermission(User user, Object obj) {
        if (!(obj instanceof Organization)) {
            throw new IllegalArgumentException("The argument to hasPermission on a OrganizationEditPermissionHandler must be an Organization");
        } else {
            // The checks are tried in order and stop at the first that passes; each call builds
            // new handler instances, and each of those handlers repeats the type check.
            return (new OrganizationEditAgencyPermissionHandler()).hasPermission(user, obj) || (new OrganizationEditBasicPermissionHandler()).hasPermission(user, obj) || this.canCreateOrEditProducerCode(user, (Bean)obj);
        }
    }

    public String getDescription() {
        return null;
    }

    private boolean canCreateOrEditProducerCode(User user, Bean bean) {
        Boolean carrier = ((Organization)bean).isCarrier();
        // A null carrier flag counts as not a carrier.
        boolean isCarrier = null != carrier && carrier;
        // For a carrier organization this returns false whatever producer code permissions the
        // user holds; for any other organization one of the four permissions is enough.
        return !isCarrier && (this.checkSystemPermission(user, SystemPermissionType.TC_PRODCODECREATE) || this.checkSystemPermission(user, SystemPermissionType.TC_PRODCODEEDITADDR) || this.checkSystemPermission(user, SystemPermissionType.TC_PRODCODEEDITBASIC) || this.checkSystemPermission(user, SystemPermissionType.TC_PRODCODEEDITPREFUW));
    }
}
