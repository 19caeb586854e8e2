// Stand-in for the host platform's TeamModel: only the members this code base calls.
package gw.api.team;

import entity.Group;
import entity.GroupUser;

public interface TeamModel {
  default Group[] getChildGroupsSortedByName() {
    return null;
  }

  default GroupUser[] getChildUsersSortedByName() {
    return null;
  }
}
