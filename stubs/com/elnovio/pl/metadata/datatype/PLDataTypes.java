// Stand-in for the host platform's PLDataTypes: only the members this code base calls.
package com.elnovio.pl.metadata.datatype;

public class PLDataTypes {
  public static Object bit() {
    return null;
  }

  public static Object datetime() {
    return null;
  }

  public static Object key() {
    return null;
  }

  public static Object shorttext() {
    return null;
  }
}
