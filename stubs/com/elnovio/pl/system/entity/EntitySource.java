// Stand-in for the host platform's EntitySource: only the members this code base calls.
package com.elnovio.pl.system.entity;

import entity.UWIssueType;
import entity.User;
import gw.pl.persistence.core.Key;
import java.util.List;

public class EntitySource {
  public User loadBean(Key key) {
    return null;
  }

  public List<UWIssueType> loadBeans(List<Key> list) {
    return null;
  }
}
