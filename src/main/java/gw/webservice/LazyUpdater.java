/*
 * Keeps a parent value and a dependent value derived from it, and recomputes the dependent through
 * a caller-supplied function only when refresh is given a parent that differs from the stored one.
 * The two type resolvers supply the generic arguments that getIntrinsicType reports, and the
 * single-argument constructor sets both to Object.
 */
package gw.webservice;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IFunction1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Holds a parent component and a dependent value that is recomputed whenever the parent changes.
 */
public class LazyUpdater<ParentType, DependentType> implements IGosuClassObject
{
  Object _parent;
  /**
   * Starts as null and is filled only by setDependentComponent or by a refresh whose parent
   * differs from _parent, so a refresh with the initial parent leaves it unset.
   */
  Object _dependent;
  final LazyTypeResolver typeparam$ParentType;
  final LazyTypeResolver typeparam$DependentType;

  static
  {
    GosuClassPathThing.init();
  }

  public LazyUpdater(LazyTypeResolver parentTypeResolver, LazyTypeResolver dependentTypeResolver, Object initialParent)
  {
    this.typeparam$ParentType = parentTypeResolver;
    this.typeparam$DependentType = dependentTypeResolver;
    _parent = initialParent;
  }

  public LazyUpdater(Object initialParent)
  {
    this(ClassLazyTypeResolver.Object, ClassLazyTypeResolver.Object, initialParent);
  }

  public Object getParentComponent()
  {
    return _parent;
  }

  public void setParentComponent(Object parent)
  {
    _parent = parent;
  }

  public Object getDependentComponent()
  {
    return _dependent;
  }

  public void setDependentComponent(Object dependent)
  {
    _dependent = dependent;
  }

  public boolean refresh(Object currentParent, IFunction1 getChildrenBlk)
  {
    // Parents match when they are identical or equal by equals. After "A", refresh("A", blk) skips
    // the function, while refresh("B", blk) stores "B" and then blk("B"). Null matches only null.
    if (!(_parent == currentParent ||
        (_parent != null && currentParent != null && _parent.equals(currentParent))))
    {
      _parent = currentParent;
      _dependent = getChildrenBlk.invoke(currentParent);
    }
    return true;
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this).getParameterizedType((IType) typeparam$ParentType.get(), (IType) typeparam$DependentType.get());
  }
}
