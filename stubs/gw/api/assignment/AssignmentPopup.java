// Stand-in for the host platform's AssignmentPopup: only the members this code base calls.
package gw.api.assignment;

import gw.entity.IEntityType;

import typekey.AssignmentSelectionType;

public class AssignmentPopup {
  private final IEntityType _assignableType;
  private final Object[] _assignables;
  private final SuggestedAssigneeBuilderBase _suggestedAssigneeBuilder;
  private final AssigneePicker _picker = new AssigneePicker(true);

  public AssignmentPopup(IEntityType assignableType, Object[] assignables, SuggestedAssigneeBuilderBase suggestedAssigneeBuilder) {
    _assignableType = assignableType;
    _assignables = assignables;
    _suggestedAssigneeBuilder = suggestedAssigneeBuilder;
  }

  public AssigneePicker getPicker() {
    return _picker;
  }

  /**
   * Gives null in this stub; the platform's popup returns the kind of selection made.
   */
  public AssignmentSelectionType getSelectionType() {
    return null;
  }
}
