// Stand-in for the host platform's Restriction: only the members this code base calls.
package gw.api.database;

public interface Restriction<T> extends IQuery<T> {
  @Override
  Restriction<T> subselect(Object column, InOperation op, IQueryBuilder<?> subQuery, Object subColumn);

  // SQL is not run by the stand-in, so there is nothing to log.
  default Restriction<T> withLogSQL(boolean b) {
    return this;
  }
}
