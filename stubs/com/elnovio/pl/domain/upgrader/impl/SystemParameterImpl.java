// Stand-in for the host platform's SystemParameterImpl: a system parameter row of the one in-memory store by name, and the
// statements that write such rows, which the stand-in's DatabaseAccessor runs.
package com.elnovio.pl.domain.upgrader.impl;

import com.elnovio.pl.system.database.metadata.TableMetadata;
import entity.SystemParameter;
import gw.api.database.Query;
import gw.api.database.Relop;

public class SystemParameterImpl {
  /** The stored system parameter of that name, or null where there is none. */
  public static SystemParameter get(String s) {
    return (SystemParameter) Query.make(SystemParameter.TYPE.get()).compare("Name", Relop.Equals, s).select().getAtMostOneRow();
  }

  public static String getSQLForDeleteFromSystemParameter(String s) {
    return "DELETE FROM " + table() + " WHERE Name = " + literal(s);
  }

  public static String getSQLForInsertIntoSystemParameter(String s1, String s2) {
    return "INSERT INTO " + table() + " (Name, Value) VALUES (" + literal(s1) + ", " + literal(s2) + ")";
  }

  public static String getSQLForUpdatingSystemParameter(String s1, String s2) {
    return "UPDATE " + table() + " SET Value = " + literal(s2) + " WHERE Name = " + literal(s1);
  }

  private static String table() {
    return TableMetadata.getTableName(SystemParameter.TYPE.get());
  }

  /** A value as an SQL string literal, its quotes doubled. */
  private static String literal(String value) {
    return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
  }
}
