// Stand-in for the host platform's NeverPersistedBundle: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import com.elnovio.commons.entity.EntityBundleVersion;
import entity.KeyableBean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import java.util.List;
import java.util.Set;

public class NeverPersistedBundle implements Bundle {
  public KeyableBean loadBean(Object o) {
    return null;
  }

  public List loadBeans(Set<Key> set) {
    return null;
  }

  public EntityBundleVersion pushVersion() {
    return null;
  }

  public void rollbackVersion(EntityBundleVersion entityBundleVersion) {
  }
}
