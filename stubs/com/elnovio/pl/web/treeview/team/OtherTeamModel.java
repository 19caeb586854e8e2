// Stand-in for the host platform's OtherTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;

public class OtherTeamModel extends SpecialEntryTeamModel {
  private final String _name;

  public OtherTeamModel(Group group, String name) {
    super(group);
    _name = name;
  }

  public String getName() {
    return _name;
  }
}
