// Stand-in for the host platform's WorkflowEngineImpl: only the members this code base calls.
// The engine is registered and started with the server; it runs no workflow processes of its own.
package com.elnovio.pl.system.workflow.engine;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.Startable;

public class WorkflowEngineImpl implements Startable {
  public static void init() {
    PLDependencies.setWorkflowEngine(new WorkflowEngineImpl());
  }
}
