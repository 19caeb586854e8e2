// Stand-in for the host platform's DatabaseAccessor: runs on the one in-memory store only the statement shapes the
// program sends it (SystemParameterImpl's insert, update and delete of a row by name, and an update that sets one
// column of every row of a table to NULL); no general SQL.
package com.elnovio.pl.system.database.directaccess;

import com.elnovio.pl.system.database.query.DeleteBuilder;
import com.elnovio.pl.system.database.query.InsertBuilder;
import com.elnovio.pl.system.exception.DBException;
import entity.KeyableBean;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import java.util.List;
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
      InsertBuilder insert = new InsertBuilder((IEntityType) type(m.group(1)));
      for (int i = 2; i <= 3; i++) {
        Object value = value(m.group(i + 2));
        // a name is unique, as a system parameter's is: a second row of it is refused
        if (m.group(i).equals("Name") && !rows(m.group(1), "Name", value).rowsOfSelect().isEmpty()) {
          throw new DBException();
        }
        insert.mapColumn(m.group(i), value);
      }
      insert.execute();
      return 1;
    }
    m = UPDATE.matcher(s);
    if (m.matches()) {
      List<Object> rows = rows(m.group(1), m.group(4), value(m.group(5))).rowsOfSelect();
      for (Object row : rows) {
        ((KeyableBean) row).setFieldValue(m.group(2), value(m.group(3)));
      }
      return rows.size();
    }
    m = DELETE.matcher(s);
    if (m.matches()) {
      return new DeleteBuilder(rows(m.group(1), m.group(2), value(m.group(3)))).execute();
    }
    throw new IllegalArgumentException("The stand-in runs no such statement: " + s);
  }

  /** A query of the stored rows of the table, or of those whose column holds the value where a column is given. */
  private static Query<Object> rows(String table, String column, Object value) {
    Query<Object> query = Query.make(type(table));
    return column == null ? query : query.compare(column, Relop.Equals, value);
  }

  /** The entity a table is named after. */
  private static IType type(String table) {
    return TypeSystem.getByFullName("entity." + table);
  }

  private static Object value(String literal) {
    return literal == null || literal.equals("NULL") ? null : literal.substring(1, literal.length() - 1).replace("''", "'");
  }
}
