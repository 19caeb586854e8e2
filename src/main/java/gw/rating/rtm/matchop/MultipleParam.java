/*
 * Holds an ordered tuple of comparable values used as one rate query parameter, together with a
 * display string. Construction rejects a null array or one whose elements are all null, and builds
 * the string from the values when none is given. Ordering compares value by value over the shared
 * prefix and then by count, deferring to RangeParam when the other side is one; equality and the
 * weighted hash work over the same array.
 */
package gw.rating.rtm.matchop;

import gw.api.util.TypeUtil;
import gw.internal.gosu.parser.expressions.ArrayAccess;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Arrays;
import java.util.Objects;

public class MultipleParam<T extends Comparable> implements CompoundParam<T>, IGosuClassObject {
  final LazyTypeResolver typeResolver;

  String sval;
  Comparable[] convertedValues;

  /**
   * Given values {1, 2} and a null string, sval becomes "[1, 2]", each element rendered by
   * ToStringFunction and joined with ", ".
   */
  public MultipleParam(LazyTypeResolver la, Comparable[] comparables, String e) {
    typeResolver = (la);
    if (comparables == null) {
      throw new NullPointerException();
    }
    //CompoundParams may not be all nulls
    if (CoreArrayEnhancement.allMatch(comparables, new NullElementPredicate(typeResolver))) {
      throw new IllegalArgumentException("Don't create a compound param that is all nulls");
    }
    this.convertedValues = comparables;

    this.sval = e != null
                ? e
                : "[" + CoreArrayEnhancement.join( (String[]) CoreArrayEnhancement.map(comparables, typeResolver, ClassLazyTypeResolver.String, new ToStringFunction(typeResolver)) , ", ") + "]";
  }

  public MultipleParam(Comparable[] comparables, String e) {
    this(ClassLazyTypeResolver.Comparable, comparables, e);
  }

  static {
    GosuClassPathThing.init();
  }

  /**
   * The weights repeat every eight positions, so the ninth value is weighted by 31 again.
   */
  static int[] hashcode_weights = { 31, 11, 19, 11, 17, 7, 29, 13};

  // Weighted hash over the values; null values count as 0
  public static int computeHash(final Comparable<Object> [] convertedValues) {
    int h = 0;
    int length = convertedValues == null ? 0 : convertedValues.length;
    for (int i = 0; i < length; i++) {
      // Worked example with Integers {1, 2}: step 0 gives 31*0+1 = 1, step 1 gives 11*1+2 = 13; a
      // null array hashes to 0 and int overflow wraps silently.
      h = (hashcode_weights[i % hashcode_weights.length] * h) + (convertedValues[i] == null ? 0 : convertedValues[i].hashCode());
    }
    return h;
  }

  @Override
  public String toString() {
    return sval;
  }

  @Override
  public T getValue(int ix) {
    return convertedValues == null ? null : (T) ArrayAccess.getArrayElement(convertedValues, ix, true);
  }

  @Override
  public T getFirst() {
    return convertedValues == null ? null : (T) ArrayAccess.getArrayElement(convertedValues, 0, true);
  }

  @Override
  public T getSecond() {
    return convertedValues == null ? null : (T) ArrayAccess.getArrayElement(convertedValues, 1, true);
  }

  @Override
  public int getNumValues() {
    return convertedValues == null ? 0 : convertedValues.length;
  }

  @Override
  public int compareTo(CompoundParam<T> o) {
    if (this == o) {
      return 0;
    }
    //If we're being compared against a range param, let it compare and reverse the result
    if (GosuRuntimeMethods.isStructurallyAssignable(
            TypeSystem.getByFullName("gw.rating.rtm.matchop.RangeParam", "_default_").getParameterizedType(typeResolver.get()),
            TypeSystem.getFromObject(o))) {
      return -((RangeParam) o).compareTo(this);
    }
    //Otherwise, we walk through the parameters (up to the minimum number of parameters between the params) and
    //find the first one that doesn't compare equal.  Then, we use that comparison.  If all are equal, we say the
    //one with more parameters is larger.
    for (int ix = 0; ix < Math.min(getNumValues(), o.getNumValues()); ix++) {
      T a = this.getValue(ix);
      T b = (T) o.getValue(ix);
      // Identical references, including two nulls, are treated as equal at this position.
      if(a == b) {
        continue;
      }
      IType typeA = a == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(a);
      IType typeB = b == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(b);
      // Values at one position must be of assignable types; a mismatch raises rather than being
      // compared.
      if (TypeUtil.isNominallyOrStructurallyAssignable(typeA, typeB)) {
        int c = a.compareTo(b);
        if (c != 0) {
          return c;
        }
      } else {
        throw new IllegalArgumentException("Types do not match: " + typeA + " vs " + typeB);
      }
    }
    // Example: [1, 2] against [1, 2, 3] matches on the first two positions and returns 2 - 3 = -1,
    // so the shorter tuple sorts first.
    return this.getNumValues() - o.getNumValues();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any two-valued CompoundParam, not only a MultipleParam, equals this one when both pairs of
    // values match by Objects.equals.
    if (GosuRuntimeMethods.isStructurallyAssignable(
            TypeSystem.getByFullName("gw.rating.rtm.matchop.CompoundParam", "_default_").getParameterizedType(typeResolver.get()),
            TypeSystem.getFromObject(o)) && (getNumValues() == 2)) {
      CompoundParam other = (CompoundParam) o;
      if (other.getNumValues() == 2) {
        // short circuit if its a double param
        return Objects.equals(getFirst(), other.getFirst()) && Objects.equals(getSecond(), other.getSecond()) ? true : false;
      }
    }
    if (GosuRuntimeMethods.isStructurallyAssignable(
            TypeSystem.getByFullName("gw.rating.rtm.matchop.MultipleParam", "_default_").getParameterizedType(typeResolver.get()),
            TypeSystem.getFromObject(o))) {
      MultipleParam other = (MultipleParam) o;
      // For other sizes only MultipleParams compare, element by element through Arrays.deepEquals,
      // so order and count must match.
      return Arrays.deepEquals(convertedValues, other == null ? null : other.convertedValues);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same weighted hash as the static helper, over the stored array.
    return computeHash(convertedValues);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeResolver.get());
  }

  /**
   * Maps each element to its toString text, or null for a null element, while the display string
   * is built.
   */
  public class ToStringFunction extends Function1 {
    final LazyTypeResolver typeResolver;

    static {
      GosuClassPathThing.init();
    }

    public ToStringFunction(LazyTypeResolver t) {
      typeResolver = t;
    }

    @Override
    public final Object invoke(Object o) {
      Comparable v = (Comparable) o;
      return v == null ? null : v.toString();
    }
  }

  /**
   * Returns true for a null element; the constructor uses it to reject arrays where every element
   * is null.
   */
  public class NullElementPredicate extends Function1 {
    final LazyTypeResolver typeResolver;

    static {
      GosuClassPathThing.init();
    }

    public NullElementPredicate(LazyTypeResolver t) {
      typeResolver = t;
    }

    @Override
    public final Object invoke(Object o) {
      Comparable v = (Comparable) o;
      return v == null;
    }
  }

}
