/*
 * Holds one statistics node per group, keyed by group ID; collectors fill the nodes and aggregate
 * then sums them from the root groups down. Each factory chooses a storage adapter, either a
 * reader over a bundle or a creator stamped with a calculation date, and every node built here
 * shares it. A node is created on first lookup, and its ancestors are created with it, so each
 * node's chain reaches a root recorded in roots. All counts should be added before aggregate,
 * which starts only from the roots present when it runs.
 */
package com.elnovio.pc.system.statistics;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.elnovio.pc.system.statistics.storage.CreatorTeamStatsStorageAdapter;
import com.elnovio.pc.system.statistics.storage.ReaderTeamStatsStorageAdapter;
import com.elnovio.pc.system.statistics.storage.TeamStatsStorageAdapter;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Group;
import entity.GroupUser;
import entity.UserGroupStats;

import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Map between groups and associated statistic data within that group.
 */
public class TeamStatsMap {

  private TeamStatsStorageAdapter storageAdapter;
  /**
   * This map is also the lock for node creation and child lookups; MapGroupNodeInfo finds a node's
   * relatives through it, so a node sees only relatives that have already been added.
   */
  private final Map<Key, TeamStatsGroupNode> nodes;
  /**
   * Nodes of root groups, which are the starting points for aggregate.
   */
  private Set<TeamStatsGroupNode> roots;

  public static TeamStatsMap newTeamStatsMapToReadFromDB() {
    return newTeamStatsMapToReadFromDB(new EntityBundleImpl());
  }

  public static TeamStatsMap newTeamStatsMapToReadFromDB(Bundle bundle) {
    TeamStatsStorageAdapter storageAdapter = new ReaderTeamStatsStorageAdapter(bundle);
    return new TeamStatsMap(storageAdapter);
  }

  public static TeamStatsMap newTeamStatsMapToWriteToDB(Date calculateDate) {
    return newTeamStatsMapToWriteToDB(ServerDependencies.getTransactionManager().getSession().getBundle(), calculateDate);
  }

  public static TeamStatsMap newTeamStatsMapToWriteToDB(Bundle bundle, Date calculateDate) {
    TeamStatsStorageAdapter storageAdapter = new CreatorTeamStatsStorageAdapter(bundle, calculateDate);
    return new TeamStatsMap(storageAdapter);
  }

  private TeamStatsMap(TeamStatsStorageAdapter storageAdapter) {
    this.storageAdapter = storageAdapter;
    nodes = new HashMap<Key, TeamStatsGroupNode>();
    roots = new HashSet<TeamStatsGroupNode>();
  }

  public UserGroupStats getUserStats(Key groupId, Key userId) {
    return getNode(groupId).getUserStats(userId);
  }

  public UserGroupStats getMisassignedStats(Key groupId) {
    return getNode(groupId).getMisassignedStats();
  }

  public UserGroupStats getInQueueStats(Key groupId) {
    return getNode(groupId).getInQueueStats();
  }

  public void aggregate() {
    // No roots means that no statistics has been collected yet!
    if (roots.isEmpty()) {
      PCLoggerCategory.STATISTICS_BATCH_PROCESS.warn(String.format("No statistical data collected to aggregate from"));
      return;
    }
    // Aggregate from the roots down:
    for (TeamStatsGroupNode root : roots) {
      // Each root gets a new empty set, so no visited state carries over from one root's walk to
      // the next.
      root.aggregateStats(new HashSet<TeamStatsGroupNode>());
    }
  }

  public UserGroupStats getGroupStats(Key groupId) {
    return getNode(groupId).getNodeStats();
  }

  /**
   * Returns the existing node when the group is already mapped; otherwise it creates the node and,
   * recursively, nodes for its ancestors. trace holds the groups on the current upward walk, so
   * meeting one again means the parent chain loops, and the walk logs an error and returns null.
   * Example: A's parent is B and B's parent is A; adding A records A, recurses to B, then reaches
   * A again and finds it in trace.
   */
  private TeamStatsGroupNode addNode(Group group, Set<Group> trace) {
    // Avoid circularity:
    if (trace.contains(group)) {
      trace.add(group);
      PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Circular path through the group hierarchy detected: %s visited twice", group));
      return null;
    }
    // The lock is held across the recursive call; Java monitors are reentrant, so nested calls on
    // the same thread re-enter it.
    synchronized (nodes) {
      final Key id = group.getID();
      if (nodes.containsKey(id)) {
        return nodes.get(id);
      }
      TeamStatsGroupNode node = new TeamStatsGroupNode(id, new MapGroupNodeInfo(group), storageAdapter);
      if (InternalMethods.asGroupInternal(group).isThisRootGroup()) {
        roots.add(node);
      } else {
        // The group is recorded before recursing so that a loop back to it is caught.
        trace.add(group);
        // Need to add the parent node too, not just ourself. Otherwise we might add it later losing our link
        // to the parent.
        addNode(group.getParent(), trace);
      }
      // The map entry is added only after the hierarchy has been walked.
      nodes.put(id, node);
      return node;
    }
  }

  /**
   * Get the node for a group. Add the group to the map if not present.
   * @param groupId Group in question.
   * @return Node for the group.
   */
  private TeamStatsGroupNode getNode(Key groupId) {
    // Tries an unlocked lookup first; on a miss the group is loaded by ID and addNode checks the
    // map again under the lock.
    TeamStatsGroupNode node = nodes.get(groupId);
    if (node == null) {
      node = addNode(PLDependencies.getGroupFinder().findById(groupId), new HashSet<Group>());
    }
    return node;
  }

  private class MapGroupNodeInfo implements TeamStatsGroupNodeInfo {

    private Group group;
    private Group parent;
    private Group[] children;

    public MapGroupNodeInfo(Group group) {
      this.group = group;
      this.parent = group.getParent();
      this.children = group.getChildGroups();
    }

    @Override
    public TeamStatsGroupNode getParentNode() {
      return nodes.get(parent.getID());
    }

    @Override
    public Set<TeamStatsGroupNode> getChildrenNodes() {
      // Children that have no node yet are left out, so the result depends on which groups have
      // been looked up so far.
      Set<TeamStatsGroupNode> childrenNodes = new HashSet<TeamStatsGroupNode>();
      synchronized (nodes) {
        for (Group child : children) {
          TeamStatsGroupNode childNode = nodes.get(child.getID());
          if (childNode != null) {
            childrenNodes.add(childNode);
          }
        }
      }
      return childrenNodes;
    }

    @Override
    public Set<Key> getUsers() {
      // Maps each member returned by getMembersNoSystemUsers to its user ID; the HashSet drops
      // duplicate IDs.
      return Sets.newHashSet(Iterables.transform(Arrays.asList(group.getMembersNoSystemUsers()), new Function<GroupUser, Key>() {
        @Override
        public Key apply(GroupUser user) {
          return InternalMethods.asGroupUserInternal(user).getUserID();
        }
      }));
    }

    @Override
    public String getName() {
      return group.getName();
    }
  }
}
