/*
 * Wraps an operand that must be both a CalcStepValueOperand and a CalcStepVariable, so that it can
 * stand as the collection a loop iterates over. The constructor copies the operator type,
 * parenthesis counts and highlight element from the wrapped operand. Naming, type lookups and code
 * generation are all forwarded to it. The array and iterable checks test the wrapped operand's
 * reference type through RateflowTypeUtils.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.flow.util.RateflowTypeUtils;

import typekey.CalcStepOperandType;

public class LoopIterableOperand extends gw.rating.flow.domain.CalcStepValueOperand  implements
    gw.rating.flow.domain.CalcStepVariable, gw.lang.reflect.gs.IGosuClassObject {

  
  /**
   * One object serves two views: it is held here as a CalcStepVariable, and getOperand casts it
   * back to CalcStepValueOperand.
   */
  final CalcStepVariable _operand;

  
  //this block is needed to ensure the proper order of static initialization
  static { GosuClassPathThing.init(); }

  
  public LoopIterableOperand(CalcStepValueOperand operand) {
    super(operand == null ? null : operand.getOperatorType(),
        operand._numberOfLeftParentheses,
        operand._numberOfRightParentheses);
    
    _highlightElement = operand == null ? null : operand._highlightElement;
    // The cast requires the argument to also implement CalcStepVariable; any other
    // CalcStepValueOperand throws ClassCastException at construction.
    _operand = (CalcStepVariable) operand;
  }

  public CalcStepValueOperand getOperand() {
    return (CalcStepValueOperand) _operand;
  }
  
  @Override
  public CalcStepOperandType getOperandType() {
    return getOperand() == null ? null : getOperand().getOperandType();
  }
  
  /**
   * These checks only look at the wrapped operand's reference type, so with no operand a null type
   * is what reaches RateflowTypeUtils.
   */
  public boolean isIsArray() {
    return RateflowTypeUtils.isArray(getReferenceType());
  }
  public boolean isIsIterable() {
    return RateflowTypeUtils.isIterable(getReferenceType());
  }
  public boolean isIsArrayOrIterable() {
    return RateflowTypeUtils.isArrayOrIterable(getReferenceType());
  }
  
  /**
   * Unlike the naming getters below, which return null when there is no operand, this method and
   * generateValue need a non-null wrapped operand.
   */
  @Override
  public IType getDataType(GenerationContext context) {
    return getOperand().getDataType(context);
  }

  @Override
  public void generateValue(GenerationContext context) {
    getOperand().generateValue(context);
  }

  @Override
  public String getVariableName() {
    return _operand == null ? null : _operand.getVariableName();
  }
  @Override
  public String getVariableFieldName() {
    return _operand == null ? null : _operand.getVariableFieldName();
  }
  @Override
  public String getVariableKey() {
    return _operand == null ? null : _operand.getVariableKey();
  }
  @Override
  public String getVariableReference() {
    return _operand == null ? null : _operand.getVariableReference();
  }
  @Override
  public String getDisplayName() {
    return _operand == null ? null : _operand.getDisplayName();
  }
  @Override
  public String getReferenceTypeName() {
    return _operand == null ? null : _operand.getReferenceTypeName();
  }
  @Override
  public IType getReferenceType() {
    return _operand == null ? null : _operand.getReferenceType();
  }
  @Override
  public CalcStepVariable.Type getTypeOfVariable() {
    return _operand == null ? null : _operand.getTypeOfVariable();
  }

  /**
   * The context-based type lookups also dereference _operand without a null check.
   */
  @Override
  public String getVariableTypeName(GenerationContext context) {
    return _operand.getVariableTypeName(context);
  }

  @Override
  public IType getVariableType(GenerationContext context) {
    return _operand.getVariableType(context);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
