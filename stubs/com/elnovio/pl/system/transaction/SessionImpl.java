// Stand-in for the host platform's SessionImpl: only the members this code base calls.
package com.elnovio.pl.system.transaction;

public interface SessionImpl {
  default void flush() {
  }
}
