// Stand-in for the host platform's AssignmentEngineImpl: only the members this code base calls.
package com.elnovio.pl.domain.assignment;

public class AssignmentEngineImpl {
  public AssignmentResolver getAssignmentResolver() {
    return null;
  }

  protected void initializeAssignmentTypes() {
  }
}
