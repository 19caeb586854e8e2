// Stand-in for the host platform's PLCoercionManager: only the members this code base calls.
package com.elnovio.pl.system.gosu;

public class PLCoercionManager {
  public static Object INSTANCE;
}
