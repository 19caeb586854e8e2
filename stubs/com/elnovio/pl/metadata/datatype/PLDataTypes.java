// Stand-in for the host platform's PLDataTypes: the platform's basic data types.
package com.elnovio.pl.metadata.datatype;

import gw.datatype.DataTypes;
import gw.datatype.IDataType;
import java.util.HashMap;

public class PLDataTypes {
  public static IDataType bit() {
    return DataTypes.get("bit", new HashMap());
  }

  public static IDataType datetime() {
    return DataTypes.get("datetime", new HashMap());
  }

  public static IDataType key() {
    return DataTypes.get("key", new HashMap());
  }

  public static IDataType shorttext() {
    return DataTypes.get("shorttext", new HashMap());
  }
}
