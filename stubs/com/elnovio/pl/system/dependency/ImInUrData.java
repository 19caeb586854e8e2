// Stand-in for the host platform's ImInUrData: only the members this code base calls.
package com.elnovio.pl.system.dependency;

public interface ImInUrData {
  default void start() throws Exception {
  }

  default void stop() throws Exception {
  }
}
