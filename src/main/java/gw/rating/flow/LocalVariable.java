/*
 * Describes a rate-flow local variable by its name, field name, label and type. Only the type can
 * change after construction. checkType combines the current type with each new type seen, using
 * assignable to keep the wider type, moving both numeric types to BigDecimal, or falling back to
 * Object with a warning. After that, float and double types are always stored as BigDecimal.
 */
package gw.rating.flow;

import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.util.RateflowTypeUtils;
import gw.rating.flow.util.TypeMaps;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class LocalVariable implements IGosuClassObject {
  String _variableName;
  String _variableFieldName;
  String _variableLabel;
  /**
   * Only checkType replaces the type after construction.
   */
  IType _varType;

  static {
    GosuClassPathThing.init();
  }

  public LocalVariable(String varName, String varFieldName, String varLabel, IType vType) {
    _variableName = varName;
    _variableFieldName = varFieldName;
    _variableLabel = varLabel;
    _varType = vType;
  }

 public String getVariableName() {
    return _variableName;
  }

  public String getFieldName() {
    return _variableFieldName;
  }
  
  public String getLabel() {
    return _variableLabel;
  }
  
  public IType getVarType() {
    return _varType;
  }
  
  @Internal
  boolean assignable(IType toType, IType fromType) {
    if (toType == null || fromType == null) {
      return false;
    } else if (TypeMaps.isAssignable(toType, fromType)) {
      return true;
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(toType, TypeSystem.get(BigDecimal.class))) {
      return TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(Number.class), fromType);
    } else {
      toType = RateflowTypeUtils.getBoxedType(toType);
      fromType = RateflowTypeUtils.getBoxedType(fromType);
      return TypeMaps.isAssignable(toType, fromType);
    }
  }

  /**
   * The branches run in order: keep the current type, adopt the new one if it holds the current,
   * widen both numerics to BigDecimal, or else give up to Object.
   */
  public void checkType(IType vType) {
    if (assignable(getVarType(), vType))  {
      // The current type holds the new type
    } else if (assignable(vType, getVarType())) {
      // The new type holds the current type
      _varType = vType;
    } else if (assignable(TypeSystem.get(BigDecimal.class), vType) && assignable(TypeSystem.get(BigDecimal.class), getVarType())) {
      // Both are numeric; widen to BigDecimal
      _varType = TypeSystem.get(BigDecimal.class);
    } else {
      PCLoggerCategory.RATEFLOW.warn("Cannot change type of variable " + getVariableName() + " from "
          + (getVarType() == null ? null : getVarType().getName()) + " to "
          + (vType == null ? null : vType.getName()));
      // Object is the fallback so that any later value can still be stored.
      _varType = TypeSystem.get(Object.class);
    }
    // floating point variables are held as BigDecimal
    List<IType> doubleTypes = Arrays.asList(TypeSystem.get(float.class), TypeSystem.get(Float.class),
        TypeSystem.get(double.class), TypeSystem.get(Double.class));
    // This check runs after every branch. A type that ends up as double or Double is stored as
    // BigDecimal.
    if (doubleTypes.contains(getVarType())) {
      _varType = TypeSystem.get(BigDecimal.class);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
