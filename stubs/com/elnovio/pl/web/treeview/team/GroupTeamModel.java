// Stand-in for the host platform's GroupTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;
import entity.GroupUser;
import gw.api.team.TeamModel;
import java.util.Comparator;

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

  /** The groups whose parent is this group, by name. */
  @Override
  public Group[] getChildGroupsSortedByName() {
    Group[] children = _group.getChildGroups().clone();
    java.util.Arrays.sort(children, Comparator.comparing(Group::getName, Comparator.nullsLast(Comparator.naturalOrder())));
    return children;
  }

  /** The members of this group, by their user's name. */
  @Override
  public GroupUser[] getChildUsersSortedByName() {
    GroupUser[] users = _group.getUsers().clone();
    java.util.Arrays.sort(users, Comparator.comparing(user -> String.valueOf(user.getUser().getDisplayName())));
    return users;
  }
}
