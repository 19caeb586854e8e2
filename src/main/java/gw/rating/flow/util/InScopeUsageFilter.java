/*
 * Static front for the rate routine plugin: each method looks up IRateRoutinePlugin through
 * Plugins on every call and delegates to it, so which types count as primitive, which properties
 * are included and which usages are dropped is decided entirely by the configured plugin.
 */
package gw.rating.flow.util;

import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pc.rating.flow.util.InScopeUsageBase;
import gw.plugin.Plugins;
import gw.plugin.rateflow.IRateRoutinePlugin;

import java.util.List;

public class InScopeUsageFilter implements IGosuClassObject {

  /**
   * Package-private constructor; all members are static.
   */
  InScopeUsageFilter() {
  }

  public static boolean treatTypeAsPrimitive(IType type) {
    return ((IRateRoutinePlugin) Plugins.get(IRateRoutinePlugin.class)).treatTypeAsPrimitive(type);
  }

  public static Boolean includeProperty(String policyLine, IPropertyInfo propInfo) {
    return ((IRateRoutinePlugin) Plugins.get(IRateRoutinePlugin.class)).includeProperty(policyLine, propInfo);
  }

  public static List<InScopeUsage> filterIrrelevantItems(List<InScopeUsage> itemsToFilter, String policyLine) {
    // The list is cast to the base-type list the plugin expects; no elements are copied or
    // checked.
    List list = ((IRateRoutinePlugin) Plugins.get(IRateRoutinePlugin.class)).filterIrrelevantItems((List<InScopeUsageBase>) (List) itemsToFilter, policyLine);
    // The plugin's result is coerced to List<InScopeUsage> only when it is non-null and not
    // already a List; otherwise it is returned unchanged.
    return (List) (!(list instanceof List) && list != null ? (List) TypeAsTransformer.coerceValue(list, TypeSystem.getByFullName("java.util.List", "_default_").getParameterizedType(new IType[]{TypeSystem.getByFullName("gw.rating.flow.util.InScopeUsage", "_default_")}), RuntimeCoercer.instance()) : list);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }


  static {
    GosuClassPathThing.init();
  }
}
