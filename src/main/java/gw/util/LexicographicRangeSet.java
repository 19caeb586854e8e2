/*
 * Builds string matchers from a comma-separated pattern: each comma term is either a prefix value
 * or an inclusive "low-high" range, and a string matches the set when it matches any term. of
 * splits the pattern, rangeOrSingleValue turns each term into a SingleValueMatcher or
 * RangeMatcher, and SetMatcher combines several of them; a blank pattern yields the shared
 * MatchEverything instance. Bounds are compared with String.compareTo, so ordering follows UTF-16
 * char values and is case-sensitive.
 */
package gw.util;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.List;

public abstract class LexicographicRangeSet implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static class MatchEverything extends LexicographicRangeSet implements IGosuClassObject {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public boolean matches(String s) {
      return true;
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Shared instance returned for blank patterns, so of("") and of("   ") give the same object.
   */
  static LexicographicRangeSet MATCH_EVERYTHING = new MatchEverything();

  public static LexicographicRangeSet of(String pattern) {
    // split never returns an empty list; a pattern without commas yields one element, the whole
    // pattern.
    List<String> patternSet = split(pattern, ",");
    switch (CoreIterableEnhancement.getCount(patternSet, ClassLazyTypeResolver.String)) {
      case 1:
        // Only a single-term pattern may be blank: "  " gives one term and matches everything,
        // whereas "a," gives terms "a" and "", and the empty term is rejected in
        // rangeOrSingleValue.
        if (pattern.trim().length() == 0)
          return MATCH_EVERYTHING;
        return rangeOrSingleValue(pattern);

      default:
        // Each term is parsed on its own, and one bad term makes the whole call throw
        // IllegalArgumentException.
        return new SetMatcher(CoreIterableEnhancement.map(patternSet, new Function1 () {
          public Object invoke(Object pattern) {
            LexicographicRangeSet m = rangeOrSingleValue((String) pattern);
            return m;
          }
        }));
    }
  }

  // Parses either a single prefix value ("xxx") or an inclusive range ("xxx-yyy").
  static LexicographicRangeSet rangeOrSingleValue(String pattern) {
    // Bounds are trimmed, so "a - c" is the range from "a" to "c".
    List<String> bounds = CoreIterableEnhancement.map(split(pattern, "-"), new Function1() {
      public Object invoke(Object val) {
        return ((String) val).trim();
      }
    });
    // Empty bounds are rejected before counting, which catches "a-", "-c" and blank terms inside a
    // list.
    if (CoreIterableEnhancement.hasMatch(bounds, new Function1() {
      public Object invoke(Object s) {
        return "".equals(s);
      }
    }))
      throw new IllegalArgumentException("Any empty pattern (\"\") can only be used as a top-level pattern, because it matches everything: " + pattern);
    // Every dash splits, so "a-b-c" gives three bounds and throws; a value containing a dash
    // cannot be written in a pattern.
    switch (CoreIterableEnhancement.getCount(bounds, ClassLazyTypeResolver.String)) {
      case 1:
        return new SingleValueMatcher(bounds.get(0));
      case 2:
        return new RangeMatcher(bounds.get(0),
                                bounds.get(1));
      default:
        throw new IllegalArgumentException("Ranges must be of the form \"xxx-yyy\".");
    }
  }

  public abstract boolean matches(String h);

  /**
   * Splits on every occurrence of div, keeping empty pieces: "a,,b" gives ["a","","b"] and "a,"
   * gives ["a",""]; the text after the last divider is always added, so "" gives [""]. Unlike
   * String.split, div is literal text, not a regex.
   */
  static List<String> split(String expr, String div) {
    int dlen = div.length(),
        p = 0;
    List<String> l = new ArrayList();
    while (p < expr.length()) {
      int np = expr.indexOf(div, p);
      if (np < 0)
        break;
      l.add(expr.substring(p, np));
      p = np + dlen;
    }
    l.add(expr.substring(p));
    return l;
  }

  /**
   * Returns val with its last char raised by one, e.g. "c" becomes "d" and "abz" becomes "ab{";
   * val must be non-empty, which the empty-bound check in rangeOrSingleValue ensures for range
   * maxima.
   */
  static String increment(String val) {
    int len = val.length();
    char c = (char) (val.charAt(len - 1) + 1);
    return val.substring(0, len - 1) + c;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  private static class SingleValueMatcher extends LexicographicRangeSet implements IGosuClassObject {
    String _prefix;

    static {
      GosuClassPathThing.init();
    }

    public SingleValueMatcher(String pattern) {
      _prefix = pattern;
    }

    @Override
    public boolean matches(String s) {
      // Prefix test, so "ab" matches "ab" and "abc" but not "a".
      return s.startsWith(_prefix);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  private static class SetMatcher extends LexicographicRangeSet implements IGosuClassObject {
    List<LexicographicRangeSet> _set;

    static {
      GosuClassPathThing.init();
    }

    public SetMatcher(List<LexicographicRangeSet> set) {
      _set = set;
    }
    /**
     * True when at least one member matcher accepts s.
     */
    public boolean matches(final String s) {
      return CoreIterableEnhancement.hasMatch(_set, new Function1() {
        public Object invoke(Object matcher) {
          return ((LexicographicRangeSet) matcher).matches(s);
        }
      });
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  private static class RangeMatcher extends LexicographicRangeSet implements IGosuClassObject {
    String _min,
           _max;

    static {
      GosuClassPathThing.init();
    }

    public RangeMatcher(String min, String max) {
      min = min.trim();
      max = max.trim();
      // Equal bounds are rejected as well as reversed ones, so "b-b" throws; a single value is
      // written as "b".
      if (max.compareTo(min) <= 0)
        throw new IllegalArgumentException("Range terms are out of order: " + max + " preceds " + min);
      _min = min;
      // Stores an exclusive upper bound one char past max, so every string starting with max falls
      // inside the range: for "b-d", _max is "e", "dog" matches and "e" does not.
      _max = increment(max);
    }

    @Override
    public boolean matches(String s) {
      // A null string never matches a range.
      return s != null && _min.compareTo(s) <= 0 && s.compareTo(_max) < 0;
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
