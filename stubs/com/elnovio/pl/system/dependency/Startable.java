// Stand-in for the host platform's Startable: only the members this code base calls.
package com.elnovio.pl.system.dependency;

public interface Startable {
  default void start() throws Exception {
  }

  default void stop() throws Exception {
  }
}
