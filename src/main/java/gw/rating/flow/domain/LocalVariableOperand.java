/*
 * Represents a local variable as a rate-flow operand, optionally narrowed to a named field read
 * with get. It keeps the variable name, the optional field name, and a field type name that is
 * parsed into an IType once, at construction. From these it builds the generated code text, a
 * null-safe reference, and a display string. The variable's type comes from the context's variable
 * map when there is no field, and from the parsed field type when there is one.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.util.RateflowTypeUtils;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

@SuppressWarnings({"UnusedDeclaration"})
public class LocalVariableOperand extends CalcStepValueOperand implements CalcStepVariable, IGosuClassObject {
  // Every constructor delegates to the full one at the bottom, so these four fields are all set
  // there and never change afterwards.
  final String _varName;
  final String _varFieldName;
  final String _varFieldTypeName;
  final IType  _varFieldType;

  static {
    GosuClassPathThing.init();
  }

  public LocalVariableOperand(String aVarName) {
    // The shorter constructors default to the TC_STORE operator, zero counts, and no highlight
    // element.
    this(aVarName, (String) null, (String) null, CalcStepOperatorType.TC_STORE, 0, 0, (RateRoutineHighlightElement) null);
  }

  public LocalVariableOperand(String aVarName, CalcStepOperatorType aOperator) {
    this(aVarName, (String) null, (String) null, aOperator, 0, 0, (RateRoutineHighlightElement) null);
  }

  public LocalVariableOperand(String aVarName, String aVarFieldName, String aVarFieldTypeName) {
    this(aVarName, aVarFieldName, aVarFieldTypeName, CalcStepOperatorType.TC_STORE, 0, 0, (RateRoutineHighlightElement) null);
  }

  // The data type name is stored in the field-type slot with no field name, so getReferenceType
  // returns it but getVariableType still reads the variable map.
  public LocalVariableOperand(String aVarName, String aDataTypeName, CalcStepOperatorType aOperator) {
    this(aVarName, (String) null, aDataTypeName, aOperator, 0, 0, (RateRoutineHighlightElement) null);
  }

  public LocalVariableOperand(String aVarName, String aVarFieldName, CalcStepVariable.Type varFieldType, CalcStepOperatorType aOperator, int aNumLeft, int aNumRight) {
      // A null Type gives a null field type name; otherwise the type's own name is stored.
      this(aVarName, aVarFieldName, varFieldType == null ? (String) null : varFieldType.getName(), aOperator, aNumLeft, aNumRight, (RateRoutineHighlightElement) null);
  }

  public LocalVariableOperand(String aVarName, String aVarFieldName, String aVarFieldTypeName, CalcStepOperatorType aOperator, int aNumLeft, int aNumRight) {
    this(aVarName, aVarFieldName, aVarFieldTypeName, aOperator, aNumLeft, aNumRight, (RateRoutineHighlightElement) null);
  }

  public LocalVariableOperand(String aVarName, String aVarFieldName, String aVarFieldTypeName,
                              CalcStepOperatorType aOperator,
                              int aNumLeft, int aNumRight,
                              RateRoutineHighlightElement aHighlightElement) {
    super(aOperator, aNumLeft, aNumRight);
    _varName = aVarName;
    _varFieldName = aVarFieldName;
    _varFieldTypeName = aVarFieldTypeName;
    _varFieldType = RateflowTypeUtils.parseType(_varFieldTypeName);
    _highlightElement = aHighlightElement;
  }


  public String getVariableName() {
    return _varName;
  }

  public String getVariableFieldName() {
    return _varFieldName;
  }

  public String getVariableFieldTypeName() {
    return _varFieldTypeName;
  }

  public IType getVariableFieldType() {
    return _varFieldType;
  }

  public CalcStepVariable.Type getTypeOfVariable() {
    return CalcStepVariable.Type.Local;
  }

  public String getVariableKey() {
    // The plain variable name is the key under which getVariableType finds the variable's type in
    // the context's variable map.
    return _varName;
  }

  public String getVariableReference() {
    // A field is added only when its name is non-null and has content; with variable "rates" and
    // field "base" this gives rates?.get("base"), a null-safe access.
    return _varName + (_varFieldName != null && CoreStringEnhancement.isHasContent(_varFieldName) ? "?.get(\"" + _varFieldName + "\")" : "");
  }

  public String getDisplayName() {
    // Same shape as the reference but with a plain dot, e.g. rates.get("base"), for display.
    return _varName + (_varFieldName != null && CoreStringEnhancement.isHasContent(_varFieldName) ? ".get(\"" + _varFieldName + "\")" : "");
  }

  public String getVariableTypeName(GenerationContext aContext) {
    IType type = this.getVariableType(aContext);
    return type == null ? null : type.getName();
  }

  public IType getVariableType(GenerationContext aContext) {
    // With no field name, the type comes from the context's variable map (null if absent); with a
    // field name, the parsed field type is used.
    return _varFieldName == null ? (IType) aContext.getVarMap().get(getVariableKey()) : _varFieldType;
  }

  public String getReferenceTypeName() {
    return _varFieldTypeName;
  }

  public IType getReferenceType() {
    return _varFieldType;
  }

  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_LOCALVAR;
  }

  @Override
  protected void generateValue(GenerationContext aContext) {
    // Only null is checked here, not empty content; variable "rates", field "base", and type
    // "java.math.BigDecimal" give rates.get("base") as java.math.BigDecimal.
    aContext.append(
            _varName + (_varFieldName != null ? ".get(\"" + _varFieldName + "\") as " + _varFieldTypeName : "")
    );
  }

  @Override
  public IType getDataType(GenerationContext aContext) {
     return _varFieldName == null ? this.getVariableType(aContext) : _varFieldType;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
