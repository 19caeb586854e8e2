// Stand-in for the host platform's OtherTeamModel: only the members this code base calls.
package com.elnovio.pl.web.treeview.team;

import entity.Group;

public class OtherTeamModel {
  public Group getGroup() {
    return null;
  }
}
