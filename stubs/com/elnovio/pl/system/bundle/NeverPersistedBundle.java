// Stand-in for the host platform's NeverPersistedBundle: only the members this code base calls.
// A bundle for beans that live only in memory: commit keeps them here and stores nothing.
package com.elnovio.pl.system.bundle;

public class NeverPersistedBundle extends EntityBundleImpl {
  @Override
  public void commit() {
  }
}
