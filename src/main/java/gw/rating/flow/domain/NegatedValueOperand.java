/*
 * Wraps another value operand and emits it as a Gosu "not" expression. Its data type is always
 * Boolean, while the operator type (fixed at construction) and the operand type come from the
 * wrapped operand. When generating, it writes the wrapped operand's left parentheses, then "not ",
 * then hands the wrapped operand to the worksheet helper's wrapOperand with a block that calls
 * back into that operand's generateValue, and finally writes the wrapped operand's right
 * parentheses.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Procedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.CalcStepOperandType;

public class NegatedValueOperand extends CalcStepValueOperand implements IGosuClassObject {
  CalcStepValueOperand _valueOperand;

  static {
    GosuClassPathThing.init();
  }
  
  public NegatedValueOperand(CalcStepValueOperand valueOperand) {
    this(valueOperand, 0, 0);
  }

  public NegatedValueOperand(CalcStepValueOperand valueOperand, int numLeft, int numRight) {
    // The counts passed here belong to this operand; generateValue writes the wrapped operand's
    // own parenthesis counts instead.
    super(valueOperand == null ? null : valueOperand.getOperatorType(), numLeft, numRight);
    _valueOperand = valueOperand;
  }  

  @Override
  public IType getDataType(GenerationContext context) {
    return TypeSystem.get(Boolean.class);
  }

  @Override
  public CalcStepOperandType getOperandType() {
    return _valueOperand == null ? null : _valueOperand.getOperandType();
  }

  @Override
  protected void generateValue(final GenerationContext context) {
    // parentheses are taken from the wrapped operand
    context.append(CoreStringEnhancement.repeat("(", _valueOperand._numberOfLeftParentheses));
    context.append("not ");
    // The block holds the context in a one-element array, so the wrapped operand writes into the
    // same output between "not " and the closing parentheses; wrapOperand decides when the block
    // runs.
    context.getWorksheetHelper().wrapOperand(_valueOperand, new GenerateOperandBlock(new GenerationContext[] {context}));
    context.append(CoreStringEnhancement.repeat(")", _valueOperand._numberOfRightParentheses));
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
  /**
   * Adapts generation of the enclosing operand's wrapped value to a no-argument Procedure0; invoke
   * uses only the first element of contexts.
   */
  public class GenerateOperandBlock extends Procedure0 {
    private final GenerationContext[] contexts;

    public GenerateOperandBlock(GenerationContext[] contexts) {
      this.contexts = contexts;
    }

    @Override
    public final void invoke() {
      _valueOperand.generateValue(contexts[0]);
    }
  }

}
