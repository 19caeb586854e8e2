// Stand-in for the host platform's IInsertSelectBuilder: only the members this code base calls.
package gw.api.database;

public interface IInsertSelectBuilder {
  default int execute() {
    return 0;
  }

  default IQueryBuilder getSourceQuery() {
    return null;
  }

  default void mapColumn(Object o1, Object o2) {
  }

  default void withLogSQL(boolean b) {
  }
}
