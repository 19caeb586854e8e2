// Stand-in for the host platform's ConvertUtils: only the members this code base calls.
package com.elnovio.commons.metadata.converter;

public class ConvertUtils {
  public static Object convert(String s, Class<Enum> clazz) {
    return null;
  }
}
