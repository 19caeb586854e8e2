// Stand-in for the host platform's ISelectQueryBuilder: only the members this code base calls.
package gw.api.database;

public interface ISelectQueryBuilder<T> extends IQueryBuilder<T> {
  void addHint(QueryHint queryHint);

  void forceEmpty();
}
