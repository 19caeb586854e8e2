// Stand-in for the host platform's bean base class: a bean's string form is its display name, as the platform's is; the columns a bean class declares.
package com.elnovio.pl.persistence.code;

import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;

import java.util.ArrayList;
import java.util.List;

public class StandInBean {
  /** The columns each bean class declares, in the order it declares them, worked out once per class. */
  private static final ClassValue<List<String>> COLUMNS = new ClassValue<List<String>>() {
    @Override
    protected List<String> computeValue(Class<?> type) {
      List<String> columns = new ArrayList<>();
      for (java.lang.reflect.Field field : type.getFields()) {
        try {
          if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof ColumnPropertyInfoCache) {
            columns.add(((ColumnPropertyInfoCache<?>) field.get(null)).getName());
          }
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
      return columns;
    }
  };

  public static List<String> columnsOf(Class<?> type) {
    return COLUMNS.get(type);
  }

  @Override
  public String toString() {
    String name = this instanceof gw.pl.persistence.core.Bean ? ((gw.pl.persistence.core.Bean) this).getDisplayName() : null;
    return name != null ? name : super.toString();
  }
}
