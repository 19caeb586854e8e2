// Stand-in for the host platform's Relop: only the members this code base calls.
package com.elnovio.commons.util;

public class Relop {
  public static Object EQ_RELOP;
  public static Object NE_RELOP;
}
