package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A statement made of a single operand that is generated on its own,
 * for example an operand (a constant, variable, scope param, etc) on a line by itself.
 */
public class VoidFunctionStatement extends Statement implements IGosuClassObject {
  CalcStepOperand _operand;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Leaves the highlight element null.
   */
  public VoidFunctionStatement(CalcStepOperand anOperand) {
    this(anOperand, null);
  }

  public VoidFunctionStatement(CalcStepOperand anOperand, RateRoutineHighlightElement aHighlightElement) {
    _operand = anOperand;
    _highlightElement = aHighlightElement;
  }

  public CalcStepOperand getOperand() {
    return _operand;
  }

  @Override
  public void generate(GenerationContext context) {
    // begin and end surround only the operand's output, so _start and _end span exactly its code.
    _start = context.beginCodeGen();
    getOperand().generate(context);
    _end = context.endCodeGen();
  }

  @Override
  public CalcStepOperand getOffendingOperand(IParseIssue issue) {
    // The single operand is the only candidate, so every issue is blamed on it.
    return getOperand();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
