/*
 * Filters rate table definitions down to those that belong to one policy line pattern. applyFilter
 * turns each candidate into a RateTableDefinition and matches its policy line string against the
 * pattern's public ID. toString shows the pattern's display name.
 */
package gw.admin;

import com.elnovio.pl.system.filters.BeanBasedQueryFilter;

import entity.RateTableDefinition;

import gw.api.productmodel.PolicyLinePattern;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PolicyLineFilter
    implements BeanBasedQueryFilter, IGosuClassObject
{
  PolicyLinePattern _policyLine;

  static {
    GosuClassPathThing.init();
  }

  public PolicyLineFilter( PolicyLinePattern policyLine) {
    _policyLine = policyLine;
  }

  public boolean applyFilter( Object tab) {
    Object ratingTableObj = tab;
    // An object that is not already a RateTableDefinition is converted through the runtime
    // coercer, and a null candidate stays null.
    var ratingTable = !(ratingTableObj instanceof RateTableDefinition) && ratingTableObj != null
        ? (RateTableDefinition) TypeAsTransformer.coerceValue(ratingTableObj, TypeSystem.getByFullName("entity.RateTableDefinition", "_default_"), RuntimeCoercer.instance())
        : (RateTableDefinition) ratingTableObj;

    String line = ((ratingTable==null)?((String)null):(ratingTable.getPolicyLine()));

    String policyLine = (((_policyLine)==null)?((String)null):(_policyLine.getPublicID()));

    // Compares by reference or equals, so two nulls also match; for example, a null table with a
    // null pattern is accepted.
    return line == policyLine || line != null && policyLine != null && line.equals(policyLine);
  }

  @Override
  public String toString() {
   // Returns null when the filter was built without a pattern.
   return (((_policyLine)==null)?((String)null):(_policyLine.getDisplayName()));
  }
  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
}
