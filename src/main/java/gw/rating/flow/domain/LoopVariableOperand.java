/*
 * Represents a loop variable, optionally followed by a dotted field path, as an operand that
 * stores a value. The declared type name is parsed once at construction. The key comes from
 * ParseUtil.getLoopVariableKey, and the generated reference appends the field path with null-safe
 * dereferences. The type of a bare variable is not stored here but looked up in the context var
 * map, which LoopStatement fills while it generates the loop body.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.flow.util.RateflowTypeUtils;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class LoopVariableOperand extends gw.rating.flow.domain.CalcStepValueOperand  implements
    gw.rating.flow.domain.CalcStepVariable, gw.lang.reflect.gs.IGosuClassObject {

  
  final String _varName;
  final String _varFieldName;
  final String _varTypeName;
  final IType _varType;
  
  //this block is needed to ensure the proper order of static initialization
  static { GosuClassPathThing.init(); }

  
  public LoopVariableOperand(String name, String fieldName, String typeName) {
    // Defaults to TC_STORE, zero parentheses and no highlight element.
    this(name, fieldName, typeName, CalcStepOperatorType.TC_STORE, 0, 0,null);
  } 
  
  public LoopVariableOperand(String name, 
                             String fieldName, 
                             String typeName, 
                             CalcStepOperatorType theOperatorType, 
                             int numLeft, 
                             int numRight, 
                             RateRoutineHighlightElement highlightElement) { 
    super(theOperatorType, numLeft, numRight);
    _varName = name;
    _varFieldName = fieldName;
    _varTypeName = typeName;    
    // Parsed here once. LoopStatement passes whatever type name it was given, which may be null.
    _varType = RateflowTypeUtils.parseType(_varTypeName);    
    _highlightElement = highlightElement;
  }

  @Override
  public String getVariableName() {
    return _varName;
  }

  @Override
  public String getVariableFieldName() {
    return _varFieldName;
  }

  @Override
  public String getReferenceTypeName() {
    return _varTypeName;
  }

  @Override
  public IType getReferenceType() {
    return _varType;
  }
  
  public String getVariableKey() {
    return ParseUtil.getLoopVariableKey(_varName);
  }
  public String getVariableReference() { 
    // The regex "\\." matches literal dots, so the field "Cost.Amount" on a variable with key K
    // gives "K?.Cost?.Amount". A null or empty field path leaves just the key.
    return getVariableKey() + (_varFieldName != null && CoreStringEnhancement.isHasContent(_varFieldName) ? "?." + _varFieldName.replaceAll("\\.", "?.") : ""); 
  }
  public String getDisplayName() { 
    // The display form keeps plain dots and uses the name rather than the key, for example
    // "item.Cost.Amount".
    return getVariableName() + (_varFieldName != null && CoreStringEnhancement.isHasContent(_varFieldName) ? "." + _varFieldName : "");
  }

  public String getVariableTypeName(GenerationContext context) {
    IType vType = getVariableType(context);
    return vType == null ? null : vType.getName();
  }
  /**
   * Returns null whenever the key is not registered, which is the case outside the generation of
   * the enclosing loop's body.
   */
  public IType getVariableType( GenerationContext context ) {
    return (IType) context.getVarMap().get(getVariableKey());
  }
  
  @Override
  public CalcStepVariable.Type getTypeOfVariable() {
    return CalcStepVariable.Type.Loop;
  }

  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_LOOPVAR;
  }

  @Override
  public void generateValue(GenerationContext context) {
    context.append(getVariableReference());
  }  
  
  @Override
  public IType getDataType(GenerationContext context) {
    // A bare variable takes its type from the var map. With a field path, _varType, the type
    // parsed from the constructor's type name, is returned instead.
    return _varFieldName == null || !CoreStringEnhancement.isHasContent(_varFieldName) ? getVariableType(context) : _varType;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
