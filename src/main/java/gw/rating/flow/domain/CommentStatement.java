/*
 * Statement that carries free text and renders it as a block comment in the generated code. It
 * records where that text begins and ends through the generation context, as other statements do.
 * It does not support lookup of an offending operand.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import javax.naming.OperationNotSupportedException;

public class CommentStatement extends Statement implements IGosuClassObject {
  String _comment;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Builds a comment statement with no highlight element.
   */
  public CommentStatement(String comment) {
    this(comment, (RateRoutineHighlightElement)null);
  }

  public CommentStatement(String comment, RateRoutineHighlightElement highlightElement) {
    this._comment = comment;
    super._highlightElement = highlightElement;
  }

  public String getComment() {
    return this._comment;
  }

  public void generate(GenerationContext context) {
    super._start = context.beginCodeGen();
    StringBuilder builder = new StringBuilder();
    builder.append("/* ");
    builder.append(this.getComment());
    builder.append(" */");
    context.append(builder.toString());
    super._end = context.endCodeGen();
  }

  /**
   * Always throws `OperationNotSupportedException`. `rethrow` lets that checked exception leave
   * without a `throws` clause, so callers must not ask a comment statement for an offending
   * operand.
   */
  public CalcStepOperand getOffendingOperand(IParseIssue parseIssue) {
    try {
      throw new OperationNotSupportedException();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
