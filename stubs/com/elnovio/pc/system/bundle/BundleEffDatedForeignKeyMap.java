// Stand-in for the host platform's BundleEffDatedForeignKeyMap: only the members this code base calls.
package com.elnovio.pc.system.bundle;

import com.elnovio.pl.system.bundle.Rekey;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import java.util.Set;

public class BundleEffDatedForeignKeyMap {
  public BundleEffDatedForeignKeyMap(Bundle bundle, Set<Key> set) {
  }

  public void buildMap() {
  }

  public void rekeyForeignKeys(Rekey[] rekeys, boolean b) {
  }
}
