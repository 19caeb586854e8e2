// Stand-in for the host platform's StandardCheckerSQLBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

public class StandardCheckerSQLBuilder {
  public static CheckerSQLBuilder INSTANCE;
}
