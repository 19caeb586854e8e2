// Stand-in for the host platform's RootTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;
import gw.api.team.TeamModel;

public class RootTeamModel {
  public Group getGroup() {
    return null;
  }

  public TeamModel[] getSubModels() {
    return null;
  }
}
