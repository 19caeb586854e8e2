// Stand-in for the host platform's Assignee: only the members this code base calls.
package gw.api.assignment;

import entity.Activity;

public interface Assignee {
  default void assignToThis(Activity activity) {
  }
}
