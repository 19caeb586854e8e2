// Stand-in for the host platform's BooleanExpression: only the members this code base calls.
package gw.api.database;

public interface BooleanExpression<T> {
  void execute(Restriction<T> restriction);
}
