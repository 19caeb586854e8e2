// Stand-in for the host platform's StagingCheckerSQLBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

public class StagingCheckerSQLBuilder {
  public static CheckerSQLBuilder INSTANCE;
}
