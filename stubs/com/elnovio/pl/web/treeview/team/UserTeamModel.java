// Stand-in for the host platform's UserTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.GroupUser;
import gw.api.team.TeamModel;

public class UserTeamModel implements TeamModel {
  private final GroupUser _groupUser;

  public UserTeamModel(GroupUser groupUser) {
    _groupUser = groupUser;
  }

  public GroupUser getGroupUser() {
    return _groupUser;
  }
}
