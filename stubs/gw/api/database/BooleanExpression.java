// Stand-in for the host platform's BooleanExpression: only the members this code base calls.
package gw.api.database;

import gw.lang.reflect.IType;

public interface BooleanExpression<T> {
  default void execute(Restriction restriction) {
  }

  default Object getBranchType() {
    return null;
  }

  default IType getIntrinsicType() {
    return null;
  }
}
