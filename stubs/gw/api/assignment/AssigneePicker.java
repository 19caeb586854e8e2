// Stand-in for the host platform's AssigneePicker: only the members this code base calls.
package gw.api.assignment;

/**
 * Holds the assignee picked in an assignment popup.
 */
public class AssigneePicker {
  private final boolean _allowAllTypes;
  private Assignee _selection;

  public AssigneePicker(boolean allowAllTypes) {
    _allowAllTypes = allowAllTypes;
  }

  public Assignee getSelection() {
    return _selection;
  }
}
