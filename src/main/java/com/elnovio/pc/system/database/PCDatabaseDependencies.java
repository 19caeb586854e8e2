/*
 * Gives the SQL literal text for false, true and integer zero, as rendered by the current
 * database's DBSupport for BIT and INTEGER values.
 */
package com.elnovio.pc.system.database;

import com.elnovio.pl.system.database.DBSupport;
import com.elnovio.pl.system.database.DatabaseDependencies;

import gw.datatype.GWJdbcType;

public class PCDatabaseDependencies {
  public static String getBitZeroString() {
    return getDBSupport().getSQLStringValue( Boolean.FALSE, GWJdbcType.BIT );
  }

  public static String getBitNonZeroString() {
    return getDBSupport().getSQLStringValue( Boolean.TRUE, GWJdbcType.BIT );
  }

  public static String getIntegerZeroString() {
    return getDBSupport().getSQLStringValue( 0, GWJdbcType.INTEGER );
  }

  /**
   * Looks up the database through DatabaseDependencies on every call instead of caching it, so the
   * literals follow whichever database is current.
   */
  private static DBSupport getDBSupport() {
    com.elnovio.pl.system.database.Database database = DatabaseDependencies.getDatabase();
    return database.getDBSupport();
  }
}
