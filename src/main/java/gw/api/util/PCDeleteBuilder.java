/*
 * Runs a delete of the rows matched by a Query through DeleteBuilder.
 */
package gw.api.util;

import com.elnovio.pl.system.database.query.DeleteBuilder;

import gw.api.database.Query;

public class PCDeleteBuilder {
  public static void executeDelete(Query query) {
    new DeleteBuilder(query).execute();
  }

}
