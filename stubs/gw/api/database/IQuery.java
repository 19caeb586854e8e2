// Stand-in for the host platform's IQuery: only the members this code base calls.
package gw.api.database;

public interface IQuery<T> extends ISelectQueryBuilder<T> {
  GroupingQuery<T> union(IQuery<?> other);


  IQueryBuilder<T> withLogSQL(boolean b);
}
