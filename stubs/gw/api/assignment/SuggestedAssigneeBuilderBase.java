// Stand-in for the host platform's SuggestedAssigneeBuilderBase: only the members this code base calls.
package gw.api.assignment;

import entity.Activity;
import entity.Group;
import entity.User;
import java.util.List;
import java.util.Set;

public class SuggestedAssigneeBuilderBase {
  public void addGroupMembers(List list, Set set) {
  }

  public void addGroupSupervisor(List list, Set set) {
  }

  public void addLoggedInUser(List list, Set set) {
  }

  public void addQueues(List list, Set set) {
  }

  public void addUser(User user, Group group, List list, Set set) {
  }

  public Activity[] getToBeAssigned() {
    return null;
  }
}
