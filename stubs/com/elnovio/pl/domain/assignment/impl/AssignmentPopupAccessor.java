// Stand-in for the host platform's AssignmentPopupAccessor: only the members this code base calls.
package com.elnovio.pl.domain.assignment.impl;

import com.elnovio.pl.system.internal.FriendAccessor;
import gw.api.assignment.AssignmentPopup;

public class AssignmentPopupAccessor {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(AssignmentPopupAccessor.class);

  public static class FriendAccess {
    public boolean isNotValidSearchSelection(AssignmentPopup assignmentPopup) {
      return false;
    }
  }
}
