// Stand-in for the host platform's AssignmentResolver: only the members this code base calls.
package com.elnovio.pl.domain.assignment;

import entity.Activity;
import entity.Assignable;
import entity.KeyableBean;
import gw.pl.persistence.core.Key;

public class AssignmentResolver {
  private final AssignmentEngineImpl _engine;
  private final Key _assignmentID;
  private final Key _groupID;

  public AssignmentResolver(AssignmentEngineImpl engine, Key assignmentID, Key groupID) {
    _engine = engine;
    _assignmentID = assignmentID;
    _groupID = groupID;
  }

  public void assignToUser(Object o1, Object o2, Key key1, Key key2) {
  }

  public boolean checkAssignment(Activity activity, Assignable assignable) {
    return false;
  }

  public void finishAssignment(KeyableBean keyableBean, Assignable assignable, Key userID) {
  }

  protected void selectDefaults(KeyableBean aOwner, Assignable aAssignable) {
  }
}
