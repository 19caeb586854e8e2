// Stand-in for the host platform's RootTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;
import gw.api.team.TeamModel;

public class RootTeamModel implements TeamModel {
  // The stand-in has no organization tree: the root has no group and no sub models of its own.
  public Group getGroup() {
    return null;
  }

  public TeamModel[] getSubModels() {
    return new TeamModel[0];
  }
}
