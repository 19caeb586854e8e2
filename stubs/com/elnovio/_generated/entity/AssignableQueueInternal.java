// Stand-in for the host platform's AssignableQueueInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.List;

import com.elnovio.pl.system.entity.KeyList;

import entity.User;

public class AssignableQueueInternal extends com.elnovio.pl.persistence.code.StandInBean {

  public void assignNextInQueueToUser(User user) {
  }

  public List assignListItemsInQueueToUser(KeyList list, User user) {
    return null;
  }
}
