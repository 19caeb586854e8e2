/*
 * Pairs a parameter name with a Comparable value for rate queries, using value-based equality and
 * hashing, and reports a type parameterized by its resolver.
 */
package gw.rating.rtm.query;

import gw.internal.gosu.ir.transform.expression.EqualityExpressionTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RateQueryParam<V extends Comparable> implements IGosuClassObject
{
  String _name;
  V _value;
  /**
   * Supplies the type argument for getIntrinsicType; the two-argument constructor passes the
   * Comparable resolver.
   */
  final LazyTypeResolver typeV;

  static {
    GosuClassPathThing.init();
  }

  public RateQueryParam(LazyTypeResolver resolver, String name, V value)
  {
    typeV = resolver;
    _name = name; _value = value;
  }

  public RateQueryParam(String name, V value)
  {
    this(ClassLazyTypeResolver.Comparable, name, value);
  }
  public String getName(){ return _name; }
  public V getValue(){ return _value; }

  public void setName(final String name) { _name = name; }
  public void setValue(final V value) { _value = value; }

  @Override
  public String toString(){ return "[" + _name + ": " + _value + "]"; }

  @Override
  public boolean equals(Object other)
  {
    if (other == null || !(other instanceof RateQueryParam)) return false;

    RateQueryParam otherParam = (RateQueryParam) other;
    // Names match when they are the same reference or equal; values match by reference first, then
    // through EqualityExpressionTransformer.evaluate.
    return((_name == otherParam._name || (_name != null && _name.equals(otherParam._name))) &&
           (_value == otherParam._value || EqualityExpressionTransformer.evaluate(_value, true, otherParam._value)));
  }

  @Override
  public int hashCode()
  {
     // Name and value hashes are folded in with 17 and 31; with both null the result is 31 * (31 *
     // 17) = 16337. Because the setters change both fields, a param must not be mutated while it
     // is a key in a hash-based collection.
     int result = 17;
     result = 31 * result + (_name == null ? 0 : _name.hashCode());
     result = 31 * result + (_value == null ? 0 : _value.hashCode());
     return result;
  }
  @Override
  public IType getIntrinsicType()
    { return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[] { typeV.get() }); }
}
