/*
 * For every GroupUserAssignmentState, takes the user's member groups and all their ancestors, and
 * flags the row when the group of its parent GroupAssignmentState is not in that set.
 * getMemberGroupsWithAncestors supplies the set, walking parent links up from each membership. The
 * failure count and messages are packed into a DBConsistencyCheckResult the same way as the
 * subgroup-reference check.
 */
package com.elnovio.pc.domain.assignment.dbchecks;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Group;
import entity.GroupAssignmentState;
import entity.GroupUser;
import entity.GroupUserAssignmentState;
import entity.User;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.webservice.systemTools.DBConsistencyCheckResult;

import java.util.HashSet;
import java.util.Set;

public class GroupUserAssignmentStateCheck {
  public static DBConsistencyCheckResult checkUserSubgroupMembership(String desc) {
    long startTime = PLDependencies.getSystemClock().currentTimeMillis();
    Query<GroupUserAssignmentState> q = Queries.createQuery(GroupUserAssignmentState.TYPE.get());
    int numFailures = 0;
    StringBuilder failureDesc = new StringBuilder();
    for (GroupUserAssignmentState userState : q.select()) {
      GroupAssignmentState groupState = userState.getGroupAssignmentState();
      Group mainGroup = groupState.getGroup();
      User user = userState.getUser();
      // The set is rebuilt by a fresh query for each row, so a user with many rows is queried once
      // per row.
      Set allMemberGroups = getMemberGroupsWithAncestors(user);
      if (!allMemberGroups.contains(mainGroup)) {
        numFailures++;
        failureDesc.append("GroupAssignmentState ").append(groupState.getPublicID()).append(" has an illegal user: ").
            append("User ").append(user.getPublicID()).
            append(" is not a member of a subgroup of Group ").append(mainGroup.getPublicID());
      }
    }
    long endTime = PLDependencies.getSystemClock().currentTimeMillis();
    long duration = endTime - startTime;
    if (numFailures > 0) {
      return new DBConsistencyCheckResult(null, 1, null, desc,
        false, numFailures, failureDesc.toString(), duration, null, false);
    } else {
      return new DBConsistencyCheckResult(null, 1, null, desc,
        true, 0, null, 0L, null, false);
    }
  }

  /**
   * Collects the groups where the user's GroupUser row has the member flag true, plus every
   * ancestor of those groups. For example, a member of group C, whose parent is B, whose parent is
   * A, yields {C, B, A}, so a state on A, B or C passes the check.
   */
  public static Set<Group> getMemberGroupsWithAncestors(User user) {
    Query<GroupUser> query = Queries.createQuery(GroupUser.TYPE.get());
    query.compare(GroupUser.USER_PROP.get(), Relop.Equals, user);
    query.compare(GroupUser.MEMBER_PROP.get(), Relop.Equals, true);
    Set<Group> groups = new HashSet<Group>();
    for (GroupUser gu : query.select()) {
      Group group = gu.getGroup();
      // The walk stops when getParent returns null. The HashSet drops ancestors shared by several
      // memberships.
      while (group != null) {
        groups.add(group);
        group = group.getParent();
      }
    }
    return groups;
  }
}
