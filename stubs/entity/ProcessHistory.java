// Stand-in for the host platform's ProcessHistory: only the members this code base calls.
package entity;

public class ProcessHistory {
  public Object getID() {
    return null;
  }
}
