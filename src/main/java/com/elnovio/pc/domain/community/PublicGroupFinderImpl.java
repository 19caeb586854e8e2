/*
 * Public group lookups, each forwarding straight to the platform group finder fetched from
 * PLDependencies on every call, with no filtering or caching.
 */
package com.elnovio.pc.domain.community;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Group;
import entity.User;

import gw.api.community.PublicGroupFinder;
import gw.api.database.IQueryBeanResult;

public class PublicGroupFinderImpl implements PublicGroupFinder {
  public IQueryBeanResult<Group> findLoadFactorGroupsByUser(User user) {
    return PLDependencies.getGroupFinder().findLoadFactorGroupsByUser(user);
  }

  public Group findRootGroup(User user) {
    return PLDependencies.getGroupFinder().findRootGroup(user);
  }

  /**
   * The public findByPublicId maps to the platform's findByPublicID.
   */
  public Group findByPublicId(String publicId) {
    return PLDependencies.getGroupFinder().findByPublicID(publicId);
  }
}
