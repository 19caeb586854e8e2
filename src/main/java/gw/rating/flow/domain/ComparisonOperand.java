/*
 * Boolean comparison between two operands built from step definition operands. The constructor
 * turns each definition into an operand through `ParseUtil`, and wraps one in
 * `NegatedValueOperand` when its logical-not flag is set. Code generation writes the left operand
 * and then picks the form from the right operand's operator type. It writes a method-style call
 * for a containment operator, and an infix operator otherwise.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionOperand;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.CalcStepOperatorTypeEnhancement;
import gw.validation.PCValidationContext;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class ComparisonOperand extends CalcStepOperand implements IGosuClassObject {
  protected CalcStepValueOperand _left;
  protected CalcStepOperand _right;

  static {
    GosuClassPathThing.init();
  }

  public ComparisonOperand(CalcStepDefinitionOperand left, CalcStepDefinitionOperand right, PCValidationContext context, int aNumberOfLeftParens, int aNumberOfRightParens) {
    // The operator type stored on this operand comes from the left definition, and is null when
    // `left` is null.
    super(left == null ? (CalcStepOperatorType)null : left.getOperatorType(), aNumberOfLeftParens, aNumberOfRightParens);
    // The left side must produce a `CalcStepValueOperand`, or this cast throws.
    this._left = (CalcStepValueOperand) ParseUtil.createCalcStepOperand(left, context);
    // `Boolean.TRUE.equals` treats a null logical-not flag as false.
    if (left != null && Boolean.TRUE.equals(left.isLogicalNot())) {
      this._left = new NegatedValueOperand(this._left, 0, 0);
    }

    this._right = ParseUtil.createCalcStepOperand(right, context);
    // The right side is only negated when it is a value operand; for other operand types the flag
    // has no effect.
    if (right != null && Boolean.TRUE.equals(right.isLogicalNot()) && this._right instanceof CalcStepValueOperand) {
      this._right = new NegatedValueOperand((CalcStepValueOperand)this._right, 0, 0);
    }

  }

  /**
   * Always Boolean, whatever the operand types are.
   */
  public IType getDataType(GenerationContext ctx) {
    return TypeSystem.get(Boolean.class);
  }

  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_COMPARISON;
  }

  public void generateCode(GenerationContext context) {
    this._left.generate(context);
    CalcStepOperatorType rightType = this._right == null ? (CalcStepOperatorType) null : this._right.getOperatorType();
    boolean isContainment = rightType != null && CalcStepOperatorTypeEnhancement.isIsContainmentOperator(rightType);

    // Containment form: left + "." + operator + "(" + right + ")"; otherwise left + " " + operator
    // + " " + right, with both operator strings taken from the right operand's operator type.
    if (isContainment) {
      context.append(".");
      CalcStepOperatorType containmentType = this._right == null ? (CalcStepOperatorType) null : this._right.getOperatorType();
      context.append(containmentType == null ? (String) null : CalcStepOperatorTypeEnhancement.getContainmentOperator(containmentType));
      context.append("(");
      this._right.generate(context);
      context.append(")");
    } else {
      context.append(" ");
      CalcStepOperatorType comparisonType = this._right == null ? (CalcStepOperatorType) null : this._right.getOperatorType();
      context.append(comparisonType == null ? (String) null : CalcStepOperatorTypeEnhancement.getComparisonOperator(comparisonType));
      context.append(" ");
      this._right.generate(context);
    }

  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
