/*
 * Derives type facts about a calc routine parameter from its paramType name, resolving that name
 * to an IType and testing it against Coverage and Modifiable, and builds a short label for warning
 * messages.
 */
package gw.rating.flow;

import entity.CalcRoutineParameter;

import gw.api.util.TypeUtil;
import gw.config.CommonServices;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public class CalcRoutineParameterEnhancement {
  static private entity.CalcRoutineParameter ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static boolean isisCoverageParam(CalcRoutineParameter receiver) {
    // Resolves paramType as a full name, unlike getIType, which resolves it as a relative name.
    return TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("entity.Coverage", "_default_"), TypeSystem.getByFullName(receiver == null ? (String) null : receiver.getParamType()));
  }

  public static IType getIType(CalcRoutineParameter receiver) {
    String paramType = receiver == null ? null : receiver.getParamType();
    // A null or blank paramType falls back to the Object type instead of attempting resolution.
    return paramType != null && CoreStringEnhancement.isHasContent(paramType) ? TypeSystem.getByRelativeName(receiver.getParamType()) : TypeSystem.get(Object.class);
  }

  public static boolean isisModifier(CalcRoutineParameter receiver) {
    IType type = receiver == null ? null : getIType(receiver);
    IType[] interfaces = type == null ? null : type.getInterfaces();
    // A null receiver leaves no interfaces and raises NullPointerException rather than returning
    // false.
    if (interfaces == null) {
      throw new NullPointerException();
    }
    return CoreArrayEnhancement.contains(interfaces, TypeSystem.getByFullName("entity.Modifiable", "_default_"));
  }

  public static String getParameterWarningDisplay(CalcRoutineParameter receiver) {
    // For code baseRate and type entity.Coverage this yields "baseRate (entity.Coverage)"; a null
    // paramType is appended as the text null.
    return new StringBuilder().append(CommonServices.getCoercionManager().makeStringFrom(receiver == null ? null : receiver.getCode())).append(" (").append(receiver == null ? null : receiver.getParamType()).append(")").toString();
  }
}
