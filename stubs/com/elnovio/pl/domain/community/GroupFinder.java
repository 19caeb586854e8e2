// Stand-in for the host platform's GroupFinder: only the members this code base calls.
package com.elnovio.pl.domain.community;

import entity.Group;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Key;

public interface GroupFinder {
  Group findById(Key id);

  Group findByPublicID(String publicId);

  IQueryBeanResult<Group> findAllGroupsByOrganization(Key organizationId);

  IQueryBeanResult<Group> findLoadFactorGroupsByUser(User user);

  Group findRootGroup(User user);
}
