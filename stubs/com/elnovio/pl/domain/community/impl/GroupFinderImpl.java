// Stand-in for the host platform's GroupFinderImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import com.elnovio.pl.domain.community.GroupFinder;

import entity.Group;
import entity.GroupUser;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Answers group lookups from the groups and group memberships in the store.
 */
public class GroupFinderImpl implements GroupFinder {
  /**
   * Each lookup here reads every stored group and compares in memory, so the first match in store
   * order wins and no match gives null.
   */
  public Group findById(Key id) {
    for (Object row : Queries.createQuery(Group.TYPE.get()).select()) {
      Group group = (Group) row;
      if (Objects.equals(group.getID(), id)) {
        return group;
      }
    }
    return null;
  }

  public Group findByPublicID(String publicId) {
    for (Object row : Queries.createQuery(Group.TYPE.get()).select()) {
      Group group = (Group) row;
      if (Objects.equals(group.getPublicID(), publicId)) {
        return group;
      }
    }
    return null;
  }

  public IQueryBeanResult<Group> findAllGroupsByOrganization(Key organizationId) {
    Query<Group> query = Queries.createQuery(Group.TYPE.get());
    query.compare(Group.ORGANIZATION_PROP.get(), Relop.Equals, organizationId);
    return query.select();
  }

  /**
   * The groups the user is a member of.
   */
  public IQueryBeanResult<Group> findLoadFactorGroupsByUser(User user) {
    // Memberships are matched by the user's key across every stored GroupUser row, and a
    // membership with no user is skipped.
    List<Key> groupIds = new ArrayList<>();
    for (Object row : Queries.createQuery(GroupUser.TYPE.get()).select()) {
      GroupUser member = (GroupUser) row;
      if (member.getUser() != null && Objects.equals(member.getUser().getID(), user.getID())) {
        groupIds.add(member.getGroup().getID());
      }
    }
    Query<Group> query = Queries.createQuery(Group.TYPE.get());
    query.compareIn(Group.ID_PROP.get(), groupIds);
    return query.select();
  }

  /**
   * The group of the user's organization that has no parent group.
   */
  public Group findRootGroup(User user) {
    for (Object row : Queries.createQuery(Group.TYPE.get()).select()) {
      Group group = (Group) row;
      // The first parentless group of the user's organization wins, and a user with no
      // organization gets null.
      if (group.getParent() == null && group.getOrganization() != null && user.getOrganization() != null
          && Objects.equals(group.getOrganization().getID(), user.getOrganization().getID())) {
        return group;
      }
    }
    return null;
  }
}
