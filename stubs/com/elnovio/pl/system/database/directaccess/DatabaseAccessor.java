// Stand-in for the host platform's DatabaseAccessor: runs on the one in-memory store only the statement shapes the
// program sends it (SystemParameterImpl's insert, update and delete of a row by name, and an update that sets one
// column of every row of a table to NULL); no general SQL.
package com.elnovio.pl.system.database.directaccess;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.exception.DBException;
import entity.KeyableBean;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabaseAccessor {
  private static final String VALUE = "(NULL|'(?:[^']|'')*')";
  private static final Pattern INSERT = Pattern.compile("INSERT INTO (\\w+) \\((\\w+), (\\w+)\\) VALUES \\(" + VALUE + ", " + VALUE + "\\)");
  private static final Pattern UPDATE = Pattern.compile("UPDATE (\\w+) SET (\\w+) = " + VALUE + "(?: WHERE (\\w+) = " + VALUE + ")?");
  private static final Pattern DELETE = Pattern.compile("DELETE FROM (\\w+) WHERE (\\w+) = " + VALUE);

  /** Runs the statement and answers the number of rows it inserted, changed or deleted. */
  public int update(String s) {
    Matcher m = INSERT.matcher(s);
    if (m.matches()) {
      return insert(m.group(1), new String[]{m.group(2), m.group(3)}, new Object[]{value(m.group(4)), value(m.group(5))});
    }
    m = UPDATE.matcher(s);
    if (m.matches()) {
      List<Object> rows = rows(m.group(1), m.group(4), value(m.group(5)));
      for (Object row : rows) {
        ((KeyableBean) row).setFieldValue(m.group(2), value(m.group(3)));
      }
      return rows.size();
    }
    m = DELETE.matcher(s);
    if (m.matches()) {
      List<Object> rows = rows(m.group(1), m.group(2), value(m.group(3)));
      for (Object row : rows) {
        BeanStore.remove(BeanStore.keyOf(row));
      }
      return rows.size();
    }
    throw new IllegalArgumentException("The stand-in runs no such statement: " + s);
  }

  /** Stores a new row; a name that a stored row of the table already holds is refused, as a unique name is. */
  private static int insert(String table, String[] columns, Object[] values) {
    for (int i = 0; i < columns.length; i++) {
      if (columns[i].equals("Name") && !rows(table, "Name", values[i]).isEmpty()) {
        throw new DBException();
      }
    }
    EntityBundleImpl bundle = new EntityBundleImpl();
    KeyableBean row;
    try {
      row = (KeyableBean) bundle.add(TypeSystem.classOf(type(table)).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot make a row of " + table, e);
    }
    for (int i = 0; i < columns.length; i++) {
      row.setFieldValue(columns[i], values[i]);
    }
    bundle.commit();
    return 1;
  }

  /** The stored rows of the table, or those whose column holds the value where a column is given. */
  private static List<Object> rows(String table, String column, Object value) {
    List<Object> rows = new ArrayList<>();
    for (Object row : BeanStore.beansOf(type(table))) {
      if (column == null || Objects.equals(((KeyableBean) row).getFieldValue(column), value)) {
        rows.add(row);
      }
    }
    return rows;
  }

  /** The entity a table is named after. */
  private static IType type(String table) {
    return TypeSystem.getByFullName("entity." + table);
  }

  private static Object value(String literal) {
    return literal == null || literal.equals("NULL") ? null : literal.substring(1, literal.length() - 1).replace("''", "'");
  }
}
