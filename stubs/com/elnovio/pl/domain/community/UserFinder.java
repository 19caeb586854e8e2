// Stand-in for the host platform's UserFinder: only the members this code base calls.
package com.elnovio.pl.domain.community;

import gw.api.database.Relop;

import gw.api.database.Query;

import gw.api.database.Queries;

import gw.api.database.IQueryBeanResult;

import entity.User;

import gw.pl.persistence.core.Key;

public class UserFinder {
  public IQueryBeanResult<User> findByUserID(Key key) {
    Query<User> query = Queries.createQuery(User.TYPE.get());
    query.compare(User.ID_PROP.get(), Relop.Equals, key);
    return query.select();
  }

  public Key findDefaultOwner() {
    return null;
  }

  /** The key of the system user: the user whose SystemUserType is set. */
  public Key findSystemUser() {
    Query<User> query = Queries.createQuery(User.TYPE.get());
    query.compare(User.SYSTEMUSERTYPE_PROP.get(), Relop.NotEquals, null);
    User user = query.select().getFirstResult();
    return user == null ? null : user.getID();
  }
}
