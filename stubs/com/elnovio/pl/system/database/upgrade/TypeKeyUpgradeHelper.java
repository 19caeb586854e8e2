// Stand-in for the host platform's TypeKeyUpgradeHelper: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade;

public class TypeKeyUpgradeHelper {
  public static Integer getTypeKeyID(String s1, String s2) {
    return null;
  }
}
