/*
 * Holds a pair of comparable values in which either one may be null but not both, and acts as a
 * compound parameter with exactly two values. compareTo orders pairs by the first value, with null
 * sorting first. It then orders by the second value, with null sorting last, and then by how many
 * values the other parameter holds. equals and hashCode compare element by element. The shared
 * typeParamResolver supplies the element type used by equals, hashCode, minimize and
 * getIntrinsicType. minimize rewrites both values and the string form in place, so the values are
 * mutable after construction.
 */
package gw.rating.rtm.matchop;

import gw.api.util.TypeUtil;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Function2;
import gw.lang.function.Function3;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.RowMinimizer;

public class RangeParam<T extends Comparable> implements CompoundParam<T>, RowMinimizer.Minimizable, IGosuClassObject {
  /**
   * First value; may be null only when _b is not, which the constructor enforces.
   */
  Comparable _a;
  Comparable _b;
  /**
   * Text returned by toString; minimize may replace it.
   */
  String sval;
  /**
   * Resolves the element type T at run time; equality, hashing, minimizing and the reported type
   * all depend on it.
   */
  final LazyTypeResolver typeParamResolver;

  static {
    GosuClassPathThing.init();
  }
  
  public RangeParam(LazyTypeResolver resolver, Comparable v1, Comparable v2, String toStringVal) {
    typeParamResolver = resolver;
    if (v1 == null && v2 == null) {
      throw new IllegalArgumentException("Don't create a compound param that is all nulls");
    }
    _a = v1;
    _b = v2;
    // Without an explicit string, the text is built from both values, e.g. v1 = 5 and v2 = null
    // give "<<5,null>>".
    sval = toStringVal != null ? toStringVal : ("<<" + (v1 == null ? null : v1.toString()) + "," + (v2 == null ? null : v2.toString()) + ">>");
  }
  
  public RangeParam(Comparable a, Comparable b, String sval) {
    // Uses Comparable itself as the element type.
    this(ClassLazyTypeResolver.Comparable, a, b, sval);
  }
   
  public Comparable getFirst() {
    return _a;
  }
  
  public Comparable getSecond() {
    return _b;
  }
  
  public String toString() {
    return sval;
  }

  @Override
  public int getNumValues() {
    return 2;
  }

  @Override
  public Comparable getValue(int ix) {
    // Only indexes 0 and 1 exist, matching getNumValues.
    if (ix < 0 || ix > 1) {
      throw new ArrayIndexOutOfBoundsException();
    }
    return ix == 0 ? getFirst() : getSecond();
  }

  @Override
  public int compareTo(CompoundParam<T> o) {
    if (this == o) {
      return 0;
    }
    // Signum 1 makes a null first value sort before any non-null one, e.g. null against 10 gives
    // -1.
    int n = (Integer) new SignedNullSafeCompare().invoke(this == null ? null : this.getFirst(), o == null ? null : o.getFirst(), 1);
    if (n != 0) {
      return n;
    }
    // Signum -1 reverses that for the second value, so null against 20 gives +1 and a pair with a
    // null second value sorts after one with a bound.
    n = (Integer) new SignedNullSafeCompare().invoke(this == null ? null : this.getSecond(), o == null ? null : o.getSecond(), -1);
    if (n != 0) {
      return n;
    }
    // Reached only when both values tie; against a three-value compound this gives 2 - 3 = -1, so
    // this pair sorts first.
    return 2 - o.getNumValues();
  }

  // The signum argument decides whether a null value sorts before or after a non-null one.
  public class SignedNullSafeCompare extends Function3 {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
      Comparable a = (Comparable) o;
      Comparable b = (Comparable) o1;
      int signum = (Integer) o2;
      // Identity also covers both values being null.
      if (a == b) {
        return 0;
      } else if (a == null) {
        return -1 * signum;
      } else if (b == null) {
        return 1 * signum;
      } else if (TypeUtil.isNominallyOrStructurallyAssignable(a == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(a), b == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(b))) {
        return a.compareTo(b);
      }
      throw new IllegalArgumentException("Cannot compare " + (a == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(a)) + " and " + (b == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(b)));
    }
  }
  /**
   * True only when o passes a structural check against CompoundParam of the resolved element type
   * and has exactly two values, with first matching first and second matching second through
   * NullSafeEquals.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("gw.rating.rtm.matchop.CompoundParam", "_default_").getParameterizedType(typeParamResolver.get()), TypeSystem.getFromObject(o))
            && ((o instanceof CompoundParam || o == null) ? (CompoundParam) o : (CompoundParam) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.rating.rtm.matchop.CompoundParam", "_default_").getParameterizedType(typeParamResolver.get()), RuntimeCoercer.instance())).getNumValues() == 2) {
      return (boolean) new NullSafeEquals().invoke(this.getFirst(), ((o instanceof CompoundParam || o == null) ? (CompoundParam) o : (CompoundParam) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.rating.rtm.matchop.CompoundParam", "_default_").getParameterizedType(typeParamResolver.get()), RuntimeCoercer.instance())) == null ? null : ((o instanceof CompoundParam || o == null) ? (CompoundParam) o : (CompoundParam) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.rating.rtm.matchop.CompoundParam", "_default_").getParameterizedType(typeParamResolver.get()), RuntimeCoercer.instance())).getFirst()) && (boolean) new NullSafeEquals().invoke(this.getSecond(), ((o instanceof CompoundParam || o == null) ? (CompoundParam) o : (CompoundParam) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.rating.rtm.matchop.CompoundParam", "_default_").getParameterizedType(typeParamResolver.get()), RuntimeCoercer.instance())) == null ? null : ((o instanceof CompoundParam || o == null) ? (CompoundParam) o : (CompoundParam) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.rating.rtm.matchop.CompoundParam", "_default_").getParameterizedType(typeParamResolver.get()), RuntimeCoercer.instance())).getSecond());
    }

    return false;
  }

  /**
   * Unlike SignedNullSafeCompare, an incompatible pair yields false rather than an exception. One
   * null value also yields false. Matching uses compareTo == 0, so values such as BigDecimal 1.0
   * and 1.00 count as equal.
   */
  public class NullSafeEquals extends Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
      Comparable a = (Comparable) o;
      Comparable b = (Comparable) o1;
      if (a == b) {
        return Boolean.TRUE;
      } else if (a != null && b != null && TypeUtil.isNominallyOrStructurallyAssignable(a == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(a), b == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(b))) {
        return a.compareTo(b) == 0;
      }
      return Boolean.FALSE;
    }
  }


  @Override
  public int hashCode() {
    // The array is created through the resolved element type, so computeHash receives an array of
    // T rather than of plain Comparable.
    Comparable[] array = (Comparable[]) typeParamResolver.get().makeArrayInstance(2);
    typeParamResolver.get().setArrayComponent(array, 0, this.getFirst());
    typeParamResolver.get().setArrayComponent(array, 1, this.getSecond());
    return MultipleParam.computeHash(array);
  }

  @Override
  public void minimize(RowMinimizer m) {
    // Each value is minimized under the element type, and the string under String.
    _a = m.minimize(typeParamResolver, _a);
    _b = m.minimize(typeParamResolver, _b);
    sval = (String) m.minimize(ClassLazyTypeResolver.String, sval);
  }

  @Override
  public IType getIntrinsicType() {
    // Reports this class parameterized by the resolved element type, not the raw class.
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeParamResolver.get());
  }
}
