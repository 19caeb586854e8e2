// Stand-in for the host platform's EntityBundleImpl: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import com.elnovio.pl.system.transaction.CommitOptions;
import entity.KeyableBean;
import entity.UWIssueHistory;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import java.util.Collection;
import java.util.Set;

public class EntityBundleImpl implements Bundle {
  public UWIssueHistory add(Object o) {
    return null;
  }

  public void clear() {
  }

  public void commit() {
  }

  public void evict(Key key) {
  }

  public Collection getBeansByRootType(IEntityType iEntityType) {
    return null;
  }

  public Collection<? extends KeyableBean> getBeansInBundle() {
    return null;
  }

  public CommitOptions getCommitOptions() {
    return null;
  }

  public Collection getInsertedBeans() {
    return null;
  }

  public Collection<KeyableBean> getRemovedBeans() {
    return null;
  }

  public Collection<KeyableBean> getUpdatedBeans() {
    return null;
  }

  public void refresh() {
  }

  public void refreshBeans(Set<? extends Object> set) {
  }
}
