// Stand-in for the host platform's InsertCallback: only the members this code base calls.
package com.elnovio.pl.system.bundle;

public interface InsertCallback {
  default void beforeInsert() {
  }
}
