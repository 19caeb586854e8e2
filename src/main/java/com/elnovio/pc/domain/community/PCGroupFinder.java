package com.elnovio.pc.domain.community;

import com.elnovio.pl.domain.community.GroupFinder;

import entity.Group;
import entity.GroupSearchCriteria;

import gw.api.database.IQueryBeanResult;

/**
 * Adds branch-group lookups on top of the platform group finder.
 */
public interface PCGroupFinder extends GroupFinder
{
  /**
   * Returns all Branch Groups with branch codes set.
   * @return groups
   */
  IQueryBeanResult<Group> findBranchGroups();

  /**
   * Returns all Branch Groups with branch codes set and defined by the criteria
   * @param searchCriteria
   * @return groups
   */
  IQueryBeanResult<Group> findBranchGroupsByCriteria( GroupSearchCriteria searchCriteria );
}
