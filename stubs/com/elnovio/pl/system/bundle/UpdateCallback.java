// Stand-in for the host platform's UpdateCallback: only the members this code base calls.
package com.elnovio.pl.system.bundle;

public interface UpdateCallback {
  /** Runs before the bean's update is committed. */
  default void beforeUpdate() {
  }
}
