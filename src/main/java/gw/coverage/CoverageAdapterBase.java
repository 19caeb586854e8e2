/*
 * Abstract base for coverage adapters that holds an effective-dated owner. It returns the owner's
 * slice at a date typed as a Coverage, and its default reinsurance lookup returns null. That
 * default logs an error when the extension plugin assigns the coverage a reinsurance group type. A
 * helper narrows a bean to ReinsurableCoverable. A static block calls GosuClassPathThing.init()
 * when the class loads.
 */
package gw.coverage;

import entity.Coverage;
import entity.EffDated;
import entity.EffDatedBase;
import entity.KeyableBean;

import gw.api.domain.CoverageAdapter;
import gw.api.reinsurance.ReinsurableCoverable;
import gw.api.system.PCLoggerCategory;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.Date;

abstract public class CoverageAdapterBase  implements CoverageAdapter, IGosuClassObject {
  
  static {
    GosuClassPathThing.init();
  }
  
  EffDated _effDatedOwner;
  
  public CoverageAdapterBase(EffDated effDated)  {
    _effDatedOwner = effDated;
  }

  
  @Override
  public Coverage getSlice(Date sliceDate) {
    EffDatedBase dynamicResult = _effDatedOwner.getSliceUntyped( sliceDate );
    // A null slice, or one that is already a Coverage, is cast as is; any other value is converted
    // to entity.Coverage by the Gosu runtime coercer.
    Coverage staticResult = (dynamicResult instanceof Coverage || dynamicResult == null) ? (Coverage) dynamicResult : (Coverage) TypeAsTransformer.coerceValue( dynamicResult, TypeSystem.getByFullName("entity.Coverage", "_default_"), RuntimeCoercer.instance() );
    return staticResult;
  }
  
  
  @Override
  public ReinsurableCoverable getReinsurableCoverable() {
    EffDated dynamicResult = _effDatedOwner;
    // The owner itself, not a dated slice, is converted to a Coverage in the same way, so the
    // group-type check looks at the owning coverage.
    Coverage coverage = (dynamicResult instanceof Coverage || dynamicResult == null) ? (Coverage) dynamicResult : (Coverage) TypeAsTransformer.coerceValue( dynamicResult, TypeSystem.getByFullName("entity.Coverage", "_default_"), RuntimeCoercer.instance() );
    
    // Coverages in a reinsurance group are expected to override this method
    if (PCExtensionInterfacesEnhancement.getICoverageExtensions().getRICoverageGroupType(coverage) != null ) {
      // The error is only logged; the method still returns null. The conditional keeps a null
      // coverage from being dereferenced when the message is built.
      PCLoggerCategory.REINSURANCE_PLUGIN.error("Should implement ReinsurableCoverage for " + (coverage == null ? null : coverage.getPatternCode()));
    }
    
    return null;
  }
  
  
  public ReinsurableCoverable typeSafeReinsurableCoverable(KeyableBean reinsurable) {
    // Returns null instead of throwing when the bean does not implement ReinsurableCoverable, and
    // also for null input, since instanceof is false for null.
    return reinsurable instanceof ReinsurableCoverable ? (ReinsurableCoverable) reinsurable : null;
  }
  
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
}
