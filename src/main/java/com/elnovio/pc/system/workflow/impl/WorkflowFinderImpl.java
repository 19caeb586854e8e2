/*
 * Registers a new instance of this finder as the workflow finder in the shared dependency registry
 * when init is called.
 */
package com.elnovio.pc.system.workflow.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.workflow.impl.AbstractWorkflowFinderImpl;

/**
 * Contains the PC specific workflow finder implementation
 */

public class WorkflowFinderImpl extends AbstractWorkflowFinderImpl {

  public static void init() {
     PLDependencies.setWorkflowFinder(new WorkflowFinderImpl());
  }


}
