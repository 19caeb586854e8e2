// Stand-in for the host platform's SuggestedAssigneeBuilderBase: only the members this code base calls.
package gw.api.assignment;

import entity.Activity;
import entity.Group;
import entity.User;
import java.util.List;
import java.util.Set;

public abstract class SuggestedAssigneeBuilderBase {
  private final Activity[] _toBeAssigned;
  private final boolean _canCheckWorkload;

  public SuggestedAssigneeBuilderBase(Activity[] toBeAssigned, boolean canCheckWorkload) {
    _toBeAssigned = toBeAssigned;
    _canCheckWorkload = canCheckWorkload;
  }

  protected abstract void addSuggestedAssignees(List list, Set alreadyAdded);
  /**
   * These add methods do nothing in this stub; the platform's builder adds the suggested assignees
   * to the list.
   */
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
    return _toBeAssigned;
  }
}
