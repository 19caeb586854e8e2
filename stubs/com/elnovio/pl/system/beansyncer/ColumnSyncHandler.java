// Stand-in for the host platform's ColumnSyncHandler: only the members this code base calls.
package com.elnovio.pl.system.beansyncer;

public class ColumnSyncHandler {
  public static Object INSTANCE;
}
