/*
 * Scans every GroupAssignmentState row and checks its last-activity, last-job and last-review
 * group references against the state's own group. A reference fails when the main group's
 * isAncestor test on it returns false. The check counts the failures and appends one message per
 * failure to a single text, then wraps the count, the text and the elapsed time in a
 * DBConsistencyCheckResult.
 */
package com.elnovio.pc.domain.assignment.dbchecks;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Group;
import entity.GroupAssignmentState;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.webservice.systemTools.DBConsistencyCheckResult;
import gw.entity.IEntityPropertyInfo;

public class GroupAssignmentStateCheck {

  public static DBConsistencyCheckResult checkSubgroupReferences(String desc) {
    long startTime = PLDependencies.getSystemClock().currentTimeMillis();
    Query<GroupAssignmentState> query = Queries.createQuery(GroupAssignmentState.TYPE.get());
    IQueryBeanResult<GroupAssignmentState> qp = query.select();
    StringBuilder failureDesc = new StringBuilder();
    int numFailures = 0;
    // The three reference properties are read generically through getFieldValue, so one inner loop
    // covers them all, and a new reference field only needs adding here.
    IEntityPropertyInfo[] groupFields = { GroupAssignmentState.LASTACTIVITYGRP_PROP.get(),
        GroupAssignmentState.LASTJOBGRP_PROP.get(), GroupAssignmentState.LASTREVIEWGRP_PROP.get() };
    for (GroupAssignmentState groupAssignmentState : qp) {
      Group mainGroup = groupAssignmentState.getGroup();
      for (IEntityPropertyInfo groupField : groupFields) {
        Group refGroup = (Group) groupAssignmentState.getFieldValue(groupField);
        // An unset reference is skipped. The main group is used without a null check, so every
        // state is expected to have a group.
        if (refGroup != null && !mainGroup.isAncestor(refGroup)) {
          numFailures++;
          failureDesc.append("GroupAssignmentState " ).append(groupAssignmentState.getPublicID()).
              append(" has an illegal ").append(groupField).append(" reference: ").
              append(mainGroup.getPublicID()).append(" is not an ancestor of ").append(refGroup.getPublicID());
        }
      }
    }
    long endTime = PLDependencies.getSystemClock().currentTimeMillis();
    long duration = endTime - startTime;
    // A passing result reports zero failures and a duration of 0 rather than the measured time.
    // Only a failing result carries the measured duration.
    if (numFailures > 0) {
      return new DBConsistencyCheckResult(null, 1, null, desc,
              false, numFailures, failureDesc.toString(), duration, null, false);
    } else {
      return new DBConsistencyCheckResult(null, 1, null, desc,
              true, 0, null, 0L, null, false);
    }

  }

}
