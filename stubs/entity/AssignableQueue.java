// Stand-in for the host platform's AssignableQueue: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Key;

public class AssignableQueue {
  public String getDisplayName() {
    return null;
  }

  public Group getGroup() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public boolean getName() {
    return false;
  }
}
