// Stand-in for the host platform's TeamModel: only the members this code base calls.
package gw.api.team;

import entity.Group;
import entity.GroupUser;

public interface TeamModel {
  // A model without a group of its own (the root, a user, a special entry) has no child groups or users.
  default Group[] getChildGroupsSortedByName() {
    return new Group[0];
  }

  default GroupUser[] getChildUsersSortedByName() {
    return new GroupUser[0];
  }
}
