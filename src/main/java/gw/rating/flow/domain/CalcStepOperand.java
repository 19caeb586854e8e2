/*
 * Base type for one operand in a calculation step expression, together with its surrounding
 * parenthesis counts. Subclasses supply the data type, the operand kind and the body code. The
 * final `generate` wraps that body in the parentheses and records where the text begins and ends
 * in the generation context.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.Pair;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public abstract class CalcStepOperand implements IGosuClassObject {
  protected CalcStepOperatorType _opType;
  protected int _numberOfLeftParentheses = 0;
  protected int _numberOfRightParentheses = 0;
  /**
   * No constructor here sets this, so it stays null unless a subclass assigns it.
   */
  protected RateRoutineHighlightElement _highlightElement;
  /**
   * `_start` and `_end` are null until `generate` runs, and each later run overwrites them.
   */
  protected Pair<Integer, Integer> _start;
  protected Pair<Integer, Integer> _end;

  static {
    GosuClassPathThing.init();
  }

  public CalcStepOperand(CalcStepOperatorType aOpType, int aNumberOfLeftParens, int aNumberOfRightParens) {
    this._opType = aOpType;
    this._numberOfLeftParentheses = aNumberOfLeftParens;
    this._numberOfRightParentheses = aNumberOfRightParens;
  }

  public CalcStepOperatorType getOperatorType() {
    return this._opType;
  }

  public int getLeftParenthesis() {
    return this._numberOfLeftParentheses;
  }

  public int getRightParenthesis() {
    return this._numberOfRightParentheses;
  }

  public RateRoutineHighlightElement getHighlightElement() {
    return this._highlightElement;
  }

  public Pair<Integer, Integer> getStart() {
    return this._start;
  }

  public Pair<Integer, Integer> getEnd() {
    return this._end;
  }

  public abstract IType getDataType(GenerationContext context);

  public abstract CalcStepOperandType getOperandType();

  /**
   * Final so no subclass can skip the position bookkeeping. The start is taken before the left
   * parentheses, so the recorded range covers them. Example: 2 left and 1 right give "((" + code +
   * ")".
   */
  public final void generate(GenerationContext context) {
    this._start = context.beginCodeGen();
    context.append(CoreStringEnhancement.repeat("(", this._numberOfLeftParentheses));
    this.generateCode(context);
    context.append(CoreStringEnhancement.repeat(")", this._numberOfRightParentheses));
    this._end = context.endCodeGen();
  }

  public abstract void generateCode(GenerationContext context);

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
