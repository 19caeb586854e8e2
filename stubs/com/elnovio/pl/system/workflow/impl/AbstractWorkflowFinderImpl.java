// Stand-in for the host platform's AbstractWorkflowFinderImpl: only the members this code base calls.
package com.elnovio.pl.system.workflow.impl;

public class AbstractWorkflowFinderImpl {
}
