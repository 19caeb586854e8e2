/*
 * Builds maps from iterables and truncates iterables. Each map builder creates a HashMap and wraps
 * it, along with the caller's functions, in one-element arrays captured by a nested Procedure1.
 * That procedure runs over every element through CoreIterableEnhancement.each, and the filled map
 * is then returned.
 */
package gw.util;

import com.google.common.collect.Iterables;

import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.IFunction1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.HashMap;
import java.util.Map;

public class IterableCoreEnhancement<T> {
  public static class block_0_ extends Procedure1 {
    private final Map[] map;
    private final IFunction1[] mapper;
    LazyTypeResolver typeparam$T;
    LazyTypeResolver typeparam$V;

    static {
      GosuClassPathThing.init();
    }

    public block_0_(Map[] p0, IFunction1[] p1) {
      this.map = p0;
      this.mapper = p1;
    }

    @Override
    public final void invoke(Object p0) {
      // The elements themselves are the keys, so equal elements collapse to one entry holding the
      // last mapped value; ["a","bb"] mapped by length gives {a=1, bb=2}.
      map[0].put(p0, mapper[0].invoke(p0));
    }
  }
  public static Map mapToValue(Iterable self, IFunction1 mapper) {
    final IFunction1[] mapper1 = new IFunction1[]{mapper};
    final Map[] map = new Map[]{new HashMap<>()};
    // The map and wrappers already exist by this check, but a null iterable throws before any
    // function runs.
    if (self == null) {
      throw new NullPointerException();
    }
    CoreIterableEnhancement.each(self, new IterableCoreEnhancement.block_0_(map, mapper1));
    return map[0];
  }

  public static class block_1_ extends Procedure1 {
    private final Map[] map;
    private final IFunction1[] getKey;
    private final IFunction1[] getValue;
    LazyTypeResolver typeparam$T;
    LazyTypeResolver typeparam$K;
    LazyTypeResolver typeparam$V;

    static {
      GosuClassPathThing.init();
    }

    public block_1_(Map[] p0, IFunction1[] p1, IFunction1[] p2) {
      this.map = p0;
      this.getKey = p1;
      this.getValue = p2;
    }

    @Override
    public final void invoke(Object p0) {
      // When two elements produce the same key, the later element's value replaces the earlier one
      // in the HashMap.
      map[0].put(getKey[0].invoke(p0), getValue[0].invoke(p0));
    }
  }
  public static Map mapToKeyAndValue(Iterable self, IFunction1 getKey, IFunction1 getValue) {
    final IFunction1[] getKey1 = new IFunction1[]{getKey};
    final IFunction1[] getValue1 = new IFunction1[]{getValue};
    final Map[] map = new Map[]{new HashMap<>()};
    if (self == null) {
      throw new NullPointerException();
    }
    CoreIterableEnhancement.each(self, new IterableCoreEnhancement.block_1_(map, getKey1, getValue1));
    return map[0];
  }

  private static Iterable ENHANCED$TYPE;
  LazyTypeResolver typeparam$T;

  static {
    GosuClassPathThing.init();
  }

  public static Iterable limit(Iterable self, int number) {
    // Guava returns a lazy view that yields at most number elements; nothing is copied.
    return Iterables.limit(self, number);
  }
}
