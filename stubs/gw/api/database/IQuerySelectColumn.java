// Stand-in for the host platform's IQuerySelectColumn: only the members this code base calls.
package gw.api.database;

public class IQuerySelectColumn {
}
