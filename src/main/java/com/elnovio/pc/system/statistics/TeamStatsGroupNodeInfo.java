package com.elnovio.pc.system.statistics;

import gw.pl.persistence.core.Key;

import java.util.Set;

/**
 * What a TeamStatsGroupNode needs to know about its group: its name, its place in the group
 * hierarchy and its member users.
 */
public interface TeamStatsGroupNodeInfo {

  public String getName();

  public TeamStatsGroupNode getParentNode();

  public Set<TeamStatsGroupNode> getChildrenNodes();

  public Set<Key> getUsers();
}
