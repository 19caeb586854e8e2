// Stand-in for the host platform's RateFlowReflection: only the members this code base calls.
package gw.rating.flow.util;

import entity.CalcStepDefinitionArgument;
import gw.lang.reflect.IMethodInfo;
import java.util.List;
import java.util.Set;

public class RateFlowReflection {
  public static Object getFunctionParameterType(String s1, String s2, Object o) {
    return null;
  }

  public static IMethodInfo getMethodInfoForMethod(Object o, String s) {
    return null;
  }

  public static List getSourceForMethod(Object o, String s) {
    return null;
  }

  public static Set getTableParameterTypes(CalcStepDefinitionArgument calcStepDefinitionArgument) {
    return null;
  }
}
