/*
 * Abstract base for policy-condition adapters that holds an effective-dated owner and returns that
 * owner's slice at a given date, typed as a PolicyCondition. A static block calls
 * GosuClassPathThing.init() when the class loads, and subclasses supply the rest of the adapter
 * contract.
 */
package gw.coverage;

import entity.EffDated;
import entity.EffDatedBase;
import entity.PolicyCondition;

import gw.api.domain.PolicyConditionAdapter;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

abstract public class ConditionAdapterBase  implements PolicyConditionAdapter, IGosuClassObject {
  
  static {
    GosuClassPathThing.init();
  }
  
  EffDated _effDatedOwner;
  
  public ConditionAdapterBase(EffDated effDated)  {
    _effDatedOwner = effDated;
  }

  
  @Override
  public PolicyCondition getSlice(Date sliceDate) {
    EffDatedBase dynamicResult = _effDatedOwner.getSliceUntyped( sliceDate );
    // A null slice, or one that is already a PolicyCondition, is cast as is; any other value is
    // converted to the entity.PolicyCondition type through the Gosu runtime coercer.
    PolicyCondition staticResult = (dynamicResult instanceof PolicyCondition || dynamicResult == null) ? (PolicyCondition) dynamicResult : (PolicyCondition) TypeAsTransformer.coerceValue( dynamicResult, TypeSystem.getByFullName("entity.PolicyCondition", "_default_"), RuntimeCoercer.instance() );
    return staticResult;
  }
  
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
}
