// Stand-in for the host platform's GroupTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;
import gw.api.team.TeamModel;

public class GroupTeamModel implements TeamModel {
  private final Group _group;
  private final SpecialEntryTeamModel[] _specialEntryTeamModels;

  public GroupTeamModel(Group group, SpecialEntryTeamModel[] specialEntryTeamModels) {
    _group = group;
    _specialEntryTeamModels = specialEntryTeamModels;
  }

  public Group getGroup() {
    return _group;
  }

  public SpecialEntryTeamModel[] getSpecialEntryTeamModels() {
    return _specialEntryTeamModels;
  }
}
