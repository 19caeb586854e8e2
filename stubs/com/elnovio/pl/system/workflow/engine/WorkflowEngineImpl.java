// Stand-in for the host platform's WorkflowEngineImpl: only the members this code base calls.
package com.elnovio.pl.system.workflow.engine;

public class WorkflowEngineImpl {
  public static void init() {
  }
}
