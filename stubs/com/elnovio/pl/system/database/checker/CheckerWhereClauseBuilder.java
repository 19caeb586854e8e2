// Stand-in for the host platform's CheckerWhereClauseBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

import typekey.ActivityType;

public class CheckerWhereClauseBuilder {
  public void addColumnNotInTypeKeysPredicate(TableName tableName, Object o, ActivityType[] activityTypes) {
  }
}
