// Stand-in for the host platform's WorkflowSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.workflow.impl;

import com.elnovio.pl.system.database.TableObject;
import entity.WorkflowSearchCriteria;

public class WorkflowSearchCriteriaImpl {
  private final WorkflowSearchCriteria _owner;

  public WorkflowSearchCriteriaImpl(WorkflowSearchCriteria owner) {
    _owner = owner;
  }

  public void addCriteria(TableObject tableObject) {
  }

  protected WorkflowSearchCriteria getOwner() {
    return _owner;
  }
}
