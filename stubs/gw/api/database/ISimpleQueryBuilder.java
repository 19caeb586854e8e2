// Stand-in for the host platform's ISimpleQueryBuilder: only the members this code base calls.
package gw.api.database;

public interface ISimpleQueryBuilder<T> extends IQueryBuilder<T> {
}
