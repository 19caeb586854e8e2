// Stand-in for the host platform's StandardCheckerSQLBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

/** The builder of consistency checks against the application's own tables. */
public class StandardCheckerSQLBuilder {
  public static CheckerSQLBuilder INSTANCE = new CheckerSQLBuilder();
}
