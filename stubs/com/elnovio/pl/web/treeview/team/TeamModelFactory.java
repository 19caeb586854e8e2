// Stand-in for the host platform's TeamModelFactory: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;
import entity.GroupUser;

public interface TeamModelFactory {
  RootTeamModel createRootTeamModel();

  GroupTeamModel createGroupTeamModel(Group group);

  UserTeamModel createUserTeamModel(GroupUser user);

  SpecialEntryTeamModel[] createSpecialEntryTeamModels(Group group);
}
