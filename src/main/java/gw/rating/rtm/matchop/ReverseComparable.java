/*
 * Inverts the natural order of a comparable value by comparing the other side against this one, so
 * an ascending sort of wrappers puts the largest wrapped values first. Comparisons accept either
 * another wrapper or a bare comparable, and equality and hashing both follow the wrapped value.
 */
package gw.rating.rtm.matchop;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Wraps a value so that it orders in reverse: the smaller the wrapped value, the larger the
 * wrapper. A null value orders below every other wrapper.
 */
public class ReverseComparable implements Comparable<Object>, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  final LazyTypeResolver typeResolver;
  final Comparable<Object> _value;

  public ReverseComparable(LazyTypeResolver typeResolver, Comparable<Object> value) {
    this.typeResolver = typeResolver;
    _value = value;
  }

  public Comparable<Object> getValue() {
    return _value;
  }

  @Override
  public int compareTo(Object o) {
    // A bare argument is treated as if it were wrapped, so a wrapper can be compared with a raw
    // value as well as with another wrapper.
    Comparable<Object> other = o instanceof ReverseComparable ? ((ReverseComparable) o)._value : (Comparable<Object>) o;
    // The identity check also makes two null values equal before the null branches below run.
    if (_value == other) {
      return 0;
    }
    if (_value == null) {
      return -1;
    }
    if (other == null) {
      return 1;
    }
    // Swapping the operands reverses the order: for wrapped 3 against wrapped 5, 5.compareTo(3) is
    // positive, so reverse(3) sorts after reverse(5).
    return other.compareTo(_value);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ReverseComparable && compareTo(o) == 0;
  }

  @Override
  public int hashCode() {
    return _value == null ? 0 : _value.hashCode();
  }

  @Override
  public String toString() {
    return "reverse(" + _value + ")";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeResolver.get());
  }
}
