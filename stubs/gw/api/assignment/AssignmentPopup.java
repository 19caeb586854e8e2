// Stand-in for the host platform's AssignmentPopup: only the members this code base calls.
package gw.api.assignment;

import typekey.AssignmentSelectionType;

public class AssignmentPopup {
  public Object getPicker() {
    return null;
  }

  public AssignmentSelectionType getSelectionType() {
    return null;
  }
}
