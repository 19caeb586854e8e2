// Stand-in for the host platform's QueryRow: only the members this code base calls.
package gw.api.database;

import gw.pl.persistence.core.Key;

public class QueryRow {
  public Key getColumn(Object o) {
    return null;
  }
}
