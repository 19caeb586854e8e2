/*
 * Base for rate routine statements. Subclasses emit code through generate, record the start and
 * end of the emitted code as pairs, and name the operand behind a parse issue. A statement can
 * link to a parent and carry a highlight element.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.Pair;

public abstract class Statement implements IGosuClassObject {
  protected static final String OPEN_BRACE = "{";
  protected static final String CLOSE_BRACE = "}";

  static {
    GosuClassPathThing.init();
  }

  /**
   * Stays null until setParent is called.
   */
  Statement parentStatement = null;

  /**
   * Subclasses fill these while generating, so they are null before the first call to generate.
   */
  protected Pair<Integer, Integer> _start;
  protected Pair<Integer, Integer> _end;
  protected RateRoutineHighlightElement _highlightElement;

  public abstract void generate(GenerationContext context);

  public Statement getParent() {
    return parentStatement;
  }
  public void setParent(Statement parent) {
    parentStatement = parent;
  }

  public RateRoutineHighlightElement getHighlightElement() {
    return _highlightElement;
  }

  public void setHighlightElement(RateRoutineHighlightElement aHighlightElement) {
    _highlightElement = aHighlightElement;
  }

  public Pair<Integer, Integer> getStart() {
    return _start;
  }

  public Pair<Integer, Integer> getEnd() {
    return _end;
  }

  public Statement getOffendingSubStatement(IParseIssue issue) {
    // If you want more specific error highlighting when a certain argument is wrong,
    // override this method in a subclass and return a more specific statement
    return this;
  }

  /**
   * Unlike getOffendingSubStatement there is no default here, so each concrete statement must
   * choose the operand.
   */
  public abstract CalcStepOperand getOffendingOperand(IParseIssue issue);

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
