/*
 * Finds the places where rate routine code can use the cost data variable. The rate routine plugin
 * supplies the cost data wrapper type for a parameter set. A RatingEntityGraphTraverser then walks
 * that type under the variable name, and usages typed as the wrapper itself are dropped.
 */
package gw.rating.flow.util;

import entity.CalcRoutineParameterSet;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.rateflow.IRateRoutinePlugin;

import java.util.ArrayList;
import java.util.List;

import typekey.CalcRoutineParamName;

public class CostDataWrapperUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public static String getCOST_DATA_VARIABLE_NAME() {
    CalcRoutineParamName name = CalcRoutineParamName.TC_COSTDATA;
    // The typekey constant is turned into its string form by the common coercion manager; this
    // string is the root name handed to the traverser.
    return name == null ? null : CommonServices.getCoercionManager().makeStringFrom(name);
  }

  /**
   * Returns an empty list when the plugin reports no wrapper type for the parameter set; a null
   * parameter set still reaches the plugin.
   */
  public static List<InScopeUsage> getCostDataUsages(CalcRoutineParameterSet paramSet) {
    final IRateRoutinePlugin plugin = (IRateRoutinePlugin) Plugins.get(IRateRoutinePlugin.class);

    // The one-element array lets the anonymous filter below read the wrapper type from a final
    // local.
    final IType[] costDataWrapper = new IType[]{ plugin.getCostDataWrapperType(paramSet) };
    if (costDataWrapper[0] == null) {
      return new ArrayList<>();
    } else {
      ArrayList<IType> gosuPkgNames = new ArrayList<>();
      gosuPkgNames.add(costDataWrapper[0]);
      // The traverser covers only the wrapper type; its policy line pattern code is null when
      // paramSet is null.
      List allTargeteableExpressions = new RatingEntityGraphTraverser(gosuPkgNames,
          paramSet == null ? null : paramSet.getPolicyLinePatternCode())
          .getTargetableElements(getCOST_DATA_VARIABLE_NAME(), costDataWrapper[0]);
      // Keep only usages whose feature type is not the cost data wrapper type itself
      return CoreIterableEnhancement.where(allTargeteableExpressions, new Function1() {
        @Override
        public final Object invoke(Object o) {
          InScopeUsage u = (InScopeUsage) o;
          // A null usage gives a null feature type, which passes the filter below, so null entries
          // stay in the result.
          IType featureType = u == null ? null : u.getFeatureType();
          // Matches by identity first, then by equals.
          return featureType != costDataWrapper[0]
              && (featureType == null || costDataWrapper[0] == null || !featureType.equals(costDataWrapper[0]));
        }
      });
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
