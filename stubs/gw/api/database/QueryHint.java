// Stand-in for the host platform's QueryHint: only the members this code base calls.
package gw.api.database;

public class QueryHint {
}
