// Stand-in for the host platform's InQueueTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;

public class InQueueTeamModel extends SpecialEntryTeamModel {
  public InQueueTeamModel(Group group) {
    super(group);
  }
}
