// Stand-in for the host platform's GroupTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;

public class GroupTeamModel {
  public Group getGroup() {
    return null;
  }
}
