/*
 * Supplies the error message and the activity-type predicate for the database check that only
 * approval activities may have the approved field set.
 */
package com.elnovio.pc.domain.activity.dbchecks;

import com.elnovio.pl.domain.activity.dbchecks.ActivityDBCheckBuilder;
import com.elnovio.pl.system.database.checker.CheckerWhereClauseBuilder;
import com.elnovio.pl.system.database.checker.TableName;

import entity.Activity;

import typekey.ActivityType;

public class PCActivityDBCheckBuilder extends ActivityDBCheckBuilder {
  /**
   * The message names only approval activities, which matches the single type in the predicate
   * below.
   */
  public static final String ONLY_APPROVAL_OR_POLICYAPPROVAL_ACTIVITIES_CAN_HAVE_APPROVED_FIELD_SET =
      "Only approval activities can have the approved field set";

  protected String getApprovalCheckErrorMessage() {
    return ONLY_APPROVAL_OR_POLICYAPPROVAL_ACTIVITIES_CAN_HAVE_APPROVED_FIELD_SET;
  }

  protected void addApprovalTypesPredicate(CheckerWhereClauseBuilder whereBuilder, TableName activityTable) {
    // Limits the check to rows whose type is anything other than Approval.
    whereBuilder.addColumnNotInTypeKeysPredicate(activityTable, Activity.TYPE_PROP.get(), new ActivityType[]{ActivityType.TC_APPROVAL});
  }

}
