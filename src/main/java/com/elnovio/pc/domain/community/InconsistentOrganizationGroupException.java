/*
 * Signals, as a message users can see, that a user and a group belong to different organizations.
 */
package com.elnovio.pc.domain.community;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Group;
import entity.User;

public class InconsistentOrganizationGroupException extends UserDisplayableException {
    public InconsistentOrganizationGroupException(Group failedGroup, User failedUser) {
        // The display key receives the group, its organization, the user and the user's
        // organization, in that order; both arguments must be non-null since their organizations
        // are read.
        super(new DisplayKey("Java.Organization.InconsistentGroup.UserNotInTheSameOrganization"),
                failedGroup,
                failedGroup.getOrganization(),
                failedUser,
                failedUser.getOrganization());
    }
    public InconsistentOrganizationGroupException(String errMessage) {
        super(errMessage);
    }
}
