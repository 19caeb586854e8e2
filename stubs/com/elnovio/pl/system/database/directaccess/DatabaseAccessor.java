// Stand-in for the host platform's DatabaseAccessor: only the members this code base calls.
package com.elnovio.pl.system.database.directaccess;

public class DatabaseAccessor {
  public int update(String s) {
    return 0;
  }
}
