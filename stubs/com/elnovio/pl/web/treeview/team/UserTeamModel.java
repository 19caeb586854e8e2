// Stand-in for the host platform's UserTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.GroupUser;

public class UserTeamModel {
  public GroupUser getGroupUser() {
    return null;
  }
}
