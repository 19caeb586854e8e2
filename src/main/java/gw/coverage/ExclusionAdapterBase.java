/*
 * Abstract base for exclusion adapters that holds an effective-dated owner and returns the owner's
 * slice at a given date, typed as an Exclusion. A static block calls GosuClassPathThing.init()
 * when the class loads, and subclasses supply the rest of the adapter contract.
 */
package gw.coverage;

import entity.EffDated;
import entity.EffDatedBase;
import entity.Exclusion;

import gw.api.domain.ExclusionAdapter;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

abstract public class ExclusionAdapterBase  implements ExclusionAdapter, IGosuClassObject {
  
  static {
    GosuClassPathThing.init();
  }
  
  EffDated _effDatedOwner;
  
  public ExclusionAdapterBase(EffDated effDated)  {
    _effDatedOwner = effDated;
  }

  
  @Override
  public Exclusion getSlice(Date sliceDate) {
    EffDatedBase dynamicResult = _effDatedOwner.getSliceUntyped( sliceDate );
    // A null slice, or one that is already an Exclusion, is cast as is; any other value is
    // converted to entity.Exclusion by the Gosu runtime coercer.
    Exclusion staticResult = (dynamicResult instanceof Exclusion || dynamicResult == null) ? (Exclusion) dynamicResult : (Exclusion) TypeAsTransformer.coerceValue( dynamicResult, TypeSystem.getByFullName("entity.Exclusion", "_default_"), RuntimeCoercer.instance() );
    return staticResult;
  }
  
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
}
