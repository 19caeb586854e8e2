// Stand-in for the host platform's DeleteBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.query;

public class DeleteBuilder {
  public DeleteBuilder(Object o) {
  }

  public void execute() {
  }

  public Object getQuery() {
    return null;
  }
}
