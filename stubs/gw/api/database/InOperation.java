// Stand-in for the host platform's InOperation: only the members this code base calls.
package gw.api.database;

public enum InOperation {
  CompareIn, CompareNotIn
}
