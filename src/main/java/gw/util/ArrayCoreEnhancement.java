/*
 * Array forms of the iterable helpers. The map builders view the array as a list and delegate to
 * IterableCoreEnhancement, and limit truncates by copying.
 */
package gw.util;

import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.IFunction1;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ArrayCoreEnhancement<T> {
  private static Object[] ENHANCED$TYPE;
  LazyTypeResolver typeparam$T;

  static {
    GosuClassPathThing.init();
  }

  public static Map mapToValue(Object[] self, IFunction1 mapper) {
    if (self == null) {
      throw new NullPointerException();
    }
    List list = CoreArrayEnhancement.toList(self);
    if (list == null) {
      throw new NullPointerException();
    }
    return IterableCoreEnhancement.mapToValue(list, mapper);
  }
  public static Map mapToKeyAndValue(Object[] self, IFunction1 getKey, IFunction1 getValue) {
    if (self == null) {
      throw new NullPointerException();
    }
    List list = CoreArrayEnhancement.toList(self);
    if (list == null) {
      throw new NullPointerException();
    }
    return IterableCoreEnhancement.mapToKeyAndValue(list, getKey, getValue);
  }

  public static Object[] limit(Object[] self, int number) {
    // Returns the same array, not a copy, when its length is at most number; otherwise it copies
    // the first number elements, so length 5 with number 3 gives a new three-element array. A null
    // array counts as length 0.
    return ((self == null) ? 0 : CoreArrayEnhancement.getCount(self)) <= (number) ? (self) : Arrays.copyOf(self, number);
  }
}
