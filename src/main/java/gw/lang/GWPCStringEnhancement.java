/*
 * Passes a string through a caller-supplied one-argument function and casts the function's result
 * back to String.
 */
package gw.lang;

import gw.lang.function.IFunction1;
import gw.lang.reflect.gs.GosuClassPathThing;

public class GWPCStringEnhancement {
  private static String enhancedType;

  static {
    GosuClassPathThing.init();
  }

  public static String transform(String thisPtr, IFunction1 converter) {
    return (String) converter.invoke(thisPtr);
  }
}
