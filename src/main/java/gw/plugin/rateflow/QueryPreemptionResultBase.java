/*
 * Holds the single flag reporting whether a failover query should be preempted, set once through
 * the constructor. The static block runs GosuClassPathThing.init() when the class loads.
 * getIntrinsicType asks GosuRuntimeMethods for this object's type.
 */
package gw.plugin.rateflow;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * INTERNAL CLASS.
 * 
 * Implements the QueryPreemptionResult interface.
 */
public class QueryPreemptionResultBase extends java.lang.Object implements QueryPreemptionResult, IGosuClassObject
{
  boolean _shouldPreempt;
  static
  {
    GosuClassPathThing.init();
  }
  
  
  public QueryPreemptionResultBase(boolean shouldPreempt)
  {
    _shouldPreempt = shouldPreempt;
  }
  public boolean isShouldPreempt()
  {
    return _shouldPreempt;
  }
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
