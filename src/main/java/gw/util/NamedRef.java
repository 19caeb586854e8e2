/*
 * Abstract reference pairing an optional instance with a code value, where equality, hashing and
 * toString depend only on the code. The typeparam$T and typeparam$C resolvers carry the type
 * arguments at runtime; equals and getIntrinsicType use them to build NamedRef parameterized with
 * T and C. Subclasses supply getDisplayName.
 */
package gw.util;

import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public abstract class NamedRef<T, C> implements IGosuClassObject
{

  Object _instance;

  Object _code;

  /**
   * Resolved through get() only inside equals and getIntrinsicType.
   */
  final LazyTypeResolver typeparam$T;

  final LazyTypeResolver typeparam$C;

  static {
    GosuClassPathThing.init();
  }

  NamedRef(LazyTypeResolver t, LazyTypeResolver c) { this.typeparam$T = t; this.typeparam$C = c; }

  NamedRef()
  {
      this(ClassLazyTypeResolver.Object, ClassLazyTypeResolver.Object);
  }

  public NamedRef(LazyTypeResolver t, LazyTypeResolver c, Object code)
  {
  	super();
    this.typeparam$T = t;
    this.typeparam$C = c;
    _instance = null;
  	_code = code;  }

  /**
   * Code-only reference: both type arguments default to Object and the instance stays null.
   */
  public NamedRef(Object code)
  {
      this(ClassLazyTypeResolver.Object, ClassLazyTypeResolver.Object, code);
  }

  protected NamedRef(LazyTypeResolver t, LazyTypeResolver c, Object instance, Object code)
  {
  	super();
    this.typeparam$T = t;
    this.typeparam$C = c;
    _instance = instance;
  	_code = code;  }

  protected NamedRef(Object instance, Object code)
  {
      this(ClassLazyTypeResolver.Object, ClassLazyTypeResolver.Object, instance, code);
  }


  @SuppressWarnings("unchecked")
  public T getInstance()
  {
    return (T) _instance;
  }


  @SuppressWarnings("unchecked")
  public C getCode()
  {
    return (C) _code;
  }


  public abstract String getDisplayName();


  @Override
  public String toString()
  {
    return NamedRef.this.getCode() != null ? NamedRef.this.getCode().toString() : "";
  }


  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }

    // Builds NamedRef parameterized with this reference's own type arguments, and returns false
    // unless the runtime type of other is structurally assignable to it.
    IType refType = TypeSystem.getByFullName("gw.util.NamedRef", "_default_")
        .getParameterizedType((IType) typeparam$T.get(), (IType) typeparam$C.get());
    if (!GosuRuntimeMethods.isStructurallyAssignable(refType, TypeSystem.getFromObject(other)))
    {
      return false;
    }

    final NamedRef that;
    // A non-null value that passes the structural check without being a NamedRef is coerced into
    // one so its code can be read.
    if (!(other instanceof NamedRef) && other != null)
    {
      that = (NamedRef) TypeAsTransformer.coerceValue(other, refType, RuntimeCoercer.instance());
    }
    else
    {
      that = (NamedRef) other;
    }
    // that is null only when other is null; then equality holds only if this code is also null.
    Object thatCode = that == null ? null : that.getCode();
    return (thatCode == NamedRef.this.getCode() || (thatCode != null && NamedRef.this.getCode() != null && thatCode.equals(NamedRef.this.getCode())));
  }


  @Override
  public int hashCode()
  {
    // Agrees with equals: equal codes give equal hashes, and a null code hashes to 0.
    return NamedRef.this.getCode() != null ? NamedRef.this.getCode().hashCode() : 0;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType((IType) typeparam$T.get(), (IType) typeparam$C.get());
  }
}
