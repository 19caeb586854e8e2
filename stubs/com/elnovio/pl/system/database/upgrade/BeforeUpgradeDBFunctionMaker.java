// Stand-in for the host platform's BeforeUpgradeDBFunctionMaker: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade;

public class BeforeUpgradeDBFunctionMaker {
  public static Object Count(String s) {
    return null;
  }
}
