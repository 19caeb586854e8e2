// Stand-in for the host platform's DataTypes: only the members this code base calls.
package gw.datatype;

import java.util.HashMap;

public class DataTypes {
  public static Object get(Object o) {
    return null;
  }

  public static IDataType get(String s, HashMap hashMap) {
    return null;
  }
}
