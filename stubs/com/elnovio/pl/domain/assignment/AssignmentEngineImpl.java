// Stand-in for the host platform's AssignmentEngineImpl: only the members this code base calls.
package com.elnovio.pl.domain.assignment;

public class AssignmentEngineImpl {
  /** The resolver of an assignment made now: the one the engine creates. */
  public AssignmentResolver getAssignmentResolver() {
    return createAssignmentResolver(null, null);
  }

  protected AssignmentResolver createAssignmentResolver(gw.pl.persistence.core.Key assignmentOwnerKey, gw.pl.persistence.core.Key groupKey) {
    return new AssignmentResolver(this, assignmentOwnerKey, groupKey);
  }

  protected void initializeAssignmentTypes() {
  }
}
