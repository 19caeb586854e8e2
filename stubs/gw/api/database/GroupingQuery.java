// Stand-in for the host platform's GroupingQuery: only the members this code base calls.
package gw.api.database;

/** The union of two queries: it selects the rows of either. */
public interface GroupingQuery<T> extends IQuery<T> {
}
