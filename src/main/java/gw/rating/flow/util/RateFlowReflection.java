package gw.rating.flow.util;

import entity.CalcStepDefinitionArgument;
import entity.RateTableColumn;

import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IParameterInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.rating.flow.CalcStepDefinitionArgumentEnhancement;
import gw.rating.flow.RatingFunctionSource;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.RateTableDataType;

/**
 * Finds the rating functions a policy line's rate routines may call, among the public methods of
 * the line's rating function sources, and the types their arguments take.
 */
public class RateFlowReflection {

  /**
   * The first public method of that name among the line's function sources; null when none has
   * one.
   */
  public static IMethodInfo getMethodInfoForMethod(String policyLineCode, String functionName) {
    for (RatingFunctionSource source : RatingFunctionSource.getFunctionSourcesForLine(policyLineCode)) {
      IMethodInfo info = findMethod(source, functionName);
      if (info != null) {
        return info;
      }
    }
    return null;
  }

  /**
   * The line's function sources that have a public method of that name.
   */
  public static List getSourceForMethod(String policyLineCode, String functionName) {
    List<RatingFunctionSource> sources = new ArrayList<RatingFunctionSource>();
    for (RatingFunctionSource source : RatingFunctionSource.getFunctionSourcesForLine(policyLineCode)) {
      if (findMethod(source, functionName) != null) {
        sources.add(source);
      }
    }
    return sources;
  }

  /**
   * The type of the named parameter of a rating function; null when there is no such function or
   * parameter.
   */
  public static IType getFunctionParameterType(String policyLineCode, String functionName, String parameterName) {
    IMethodInfo info = getMethodInfoForMethod(policyLineCode, functionName);
    IParameterInfo[] parameters = info == null ? null : info.getParameters();
    if (parameters != null) {
      for (IParameterInfo parameter : parameters) {
        if (parameter.getName() != null && parameter.getName().equals(parameterName)) {
          return parameter.getFeatureType();
        }
      }
    }
    return null;
  }

  /**
   * The types a value for the argument's rate table column may have, from the column's data type.
   */
  public static Set getTableParameterTypes(CalcStepDefinitionArgument argument) {
    Set<IType> types = new HashSet<IType>();
    RateTableColumn column = argument == null ? null : CalcStepDefinitionArgumentEnhancement.getFirstMatchingRateTableColumn(argument);
    RateTableDataType dataType = column == null ? null : column.getColumnType();
    if (RateTableDataType.TC_BOOLEAN.equals(dataType)) {
      types.add(TypeSystem.get(Boolean.class));
    } else if (RateTableDataType.TC_DATE.equals(dataType)) {
      types.add(TypeSystem.get(Date.class));
    } else if (RateTableDataType.TC_DECIMAL.equals(dataType)) {
      types.add(TypeSystem.get(BigDecimal.class));
    } else if (RateTableDataType.TC_INTEGER.equals(dataType)) {
      types.add(TypeSystem.get(Integer.class));
    } else if (RateTableDataType.TC_STRING.equals(dataType)) {
      types.add(TypeSystem.get(String.class));
    }
    return types;
  }

  private static IMethodInfo findMethod(RatingFunctionSource source, String functionName) {
    if (functionName == null) {
      return null;
    }
    for (Method method : source.getClass().getMethods()) {
      if (method.getName().equals(functionName) && method.getDeclaringClass() != Object.class) {
        Class<?>[] parameterClasses = method.getParameterTypes();
        IType[] parameterTypes = new IType[parameterClasses.length];
        for (int i = 0; i < parameterClasses.length; i++) {
          parameterTypes[i] = TypeSystem.get(parameterClasses[i]);
        }
        return TypeSystem.get(source.getClass()).getTypeInfo().getMethod(functionName, parameterTypes);
      }
    }
    return null;
  }
}
