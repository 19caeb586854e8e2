// Stand-in for the host platform's Relop: only the members this code base calls.
package gw.api.database;

public enum Relop {
  Equals, NotEquals, LessThan, LessThanOrEquals, GreaterThan, GreaterThanOrEquals;

  boolean test(int cmp) {
    switch (this) {
      case Equals: return cmp == 0;
      case NotEquals: return cmp != 0;
      case LessThan: return cmp < 0;
      case LessThanOrEquals: return cmp <= 0;
      case GreaterThan: return cmp > 0;
      default: return cmp >= 0;
    }
  }
}
