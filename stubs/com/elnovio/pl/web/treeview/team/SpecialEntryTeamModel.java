// Stand-in for the host platform's SpecialEntryTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;
import gw.api.team.TeamModel;

public class SpecialEntryTeamModel implements TeamModel {
  private final Group _group;

  protected SpecialEntryTeamModel(Group group) {
    _group = group;
  }

  public Group getGroup() {
    return _group;
  }
}
