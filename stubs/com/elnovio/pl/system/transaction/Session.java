// Stand-in for the host platform's Session: only the members this code base calls.
package com.elnovio.pl.system.transaction;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

/**
 * The session of one transaction: the bundle its work is done in.
 */
public class Session implements SessionImpl {
  private final EntityBundleImpl _bundle;

  public Session() {
    this(new EntityBundleImpl());
  }

  public Session(EntityBundleImpl bundle) {
    _bundle = bundle;
  }

  public EntityBundleImpl getBundle() {
    return _bundle;
  }
}
