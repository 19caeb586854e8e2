/*
 * Represents an operator that has no operand. It keeps the operator type and the parenthesis
 * counts it passes to the superclass, but it writes no code and reports null for both operand type
 * and data type.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class OperatorWithNoOperand extends CalcStepOperand implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public OperatorWithNoOperand(CalcStepOperatorType opType, int numLeft, int numRight) {
    super(opType, numLeft, numRight);
  }

  @Override
  public void generateCode(GenerationContext context) {
    //do nothing (this is a completely artificial operand syntax-wise)...
  }

  @Override
  public CalcStepOperandType getOperandType() {
    return null;
  }

  @Override
  public IType getDataType(GenerationContext context) {
    return null;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
