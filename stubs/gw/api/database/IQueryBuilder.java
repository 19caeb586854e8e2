// Stand-in for the host platform's IQueryBuilder: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import java.util.Collection;
import java.util.Date;

public interface IQueryBuilder<T> extends IQuery {
  default void and(BooleanExpression booleanExpression) {
  }

  default void cast(IEntityType iEntityType) {
  }

  default void compare(IEntityPropertyInfo iEntityPropertyInfo, DBDateRange dbDateRange) {
  }

  default void compare(IEntityPropertyInfo iEntityPropertyInfo, Relop relop, Date date) {
  }

  default void compareIn(Object o, Collection collection) {
  }

  default Object getColumnRef(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  default IEntityType getEntityType() {
    return null;
  }

  default Object having() {
    return null;
  }

  default Table join(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  default Object or(BooleanExpression booleanExpression) {
    return null;
  }

  default Table outerJoin(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  default Table subselect(IPropertyInfo iPropertyInfo, Object o1, Object o2) {
    return null;
  }

  default void subselect(Object o1, Object o2, IQuery iQuery, Object o3) {
  }

  default Object withFindRetired(boolean b) {
    return null;
  }

  default void withFindTemporaryBranches(boolean b) {
  }
}
