/*
 * Statement holding an ordered list of child statements. Each child gets this object as its parent
 * when it is built. Generation writes the children in order, separated by newlines, and the
 * compound's recorded positions span all of them. To find a statement at fault for a parse issue,
 * it picks the first child whose recorded line range contains the issue's line and asks that
 * child. Nested compounds therefore descend until a leaf statement answers.
 */
package gw.rating.flow.domain;

import com.google.common.collect.ImmutableList;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.naming.OperationNotSupportedException;

public class CompoundStatement extends Statement implements IGosuClassObject {
  /**
   * The constructor copies the given list into this one, so later changes to the caller's list do
   * not reach it.
   */
  List<Statement> statementList = new ArrayList();

  static {
    GosuClassPathThing.init();
  }

  public CompoundStatement(List<Statement> stats) {
    this.statementList.addAll(stats);
    // Sets this compound as the parent of every child, in list order.
    CoreIterableEnhancement.each(this.statementList, new CompoundStatement.SetParentProcedure());
  }

  public List<Statement> getStatements() {
    // Returns an immutable copy, so callers cannot change the children; `ImmutableList.copyOf`
    // rejects null elements.
    return ImmutableList.copyOf(this.statementList);
  }

  public void generate(GenerationContext context1) {
    GenerationContext[] contexts = new GenerationContext[]{context1};
    // Start is taken before the first child and end after the last, so the range covers every
    // child's text.
    super._start = contexts[0].beginCodeGen();
    CoreIterableEnhancement.eachWithIndex(this.statementList, new CompoundStatement.GenerateWithSeparatorProcedure(contexts));
    super._end = contexts[0].endCodeGen();
  }

  /**
   * Always throws `OperationNotSupportedException`; operand lookup is done through
   * `getOffendingSubStatement` instead.
   */
  public CalcStepOperand getOffendingOperand(IParseIssue parseIssue) {
    try {
      throw new OperationNotSupportedException();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public Statement getOffendingSubStatement(IParseIssue parseIssue) {
    // Wrapped in a one-element array so the inner function can read the issue.
    IParseIssue[] issues = new IParseIssue[]{parseIssue};
    Statement stmt = (Statement) CoreIterableEnhancement.firstWhere(this.statementList, new CompoundStatement.ContainsIssueFunction(issues));
    // Relies on the child positions recorded by the last `generate`, so generation must have run
    // first.
    return stmt.getOffendingSubStatement(issues[0]);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public class SetParentProcedure extends Procedure1 {

    static {
      GosuClassPathThing.init();
    }

    public final void invoke(java.lang.Object s) {
      Statement stmt = (Statement)s;
      stmt.setParent(CompoundStatement.this);
    }

  }
  public class GenerateWithSeparatorProcedure extends Procedure2 {
    private final GenerationContext[] contexts;

    static {
      GosuClassPathThing.init();
    }

    public GenerateWithSeparatorProcedure(GenerationContext[] contextsParam) {
      this.contexts = contextsParam;
    }

    public final void invoke(java.lang.Object stmt, java.lang.Object i) {
      Statement statement = (Statement) stmt;
      // The index arrives boxed and is unboxed to compare it against the list size.
      int index = (Integer) i;
      statement.generate(this.contexts[0]);
      // Example: three statements give s0 + "\n" + s1 + "\n" + s2, with no newline after the last.
      if (index < CompoundStatement.this.statementList.size() - 1) {
        this.contexts[0].append("\n");
      }

    }

  }

  public class ContainsIssueFunction extends Function1 {
    private final IParseIssue[] issues;

    static {
      GosuClassPathThing.init();
    }

    public ContainsIssueFunction(IParseIssue[] issuesParam) {
      this.issues = issuesParam;
    }

    // True when the issue's line lies within the statement's start and end lines
    public final java.lang.Object invoke(java.lang.Object stmt) {
      Statement stmt2 = (Statement)stmt;
      Pair<Integer, Integer> start = stmt2 == null ? (Pair<Integer, Integer>) null : stmt2.getStart();
      Integer startLine = start == null ? (Integer) null : (Integer) start.getFirst();
      if (startLine != null && startLine.intValue() <= this.issues[0].getLine()) {
        Pair<Integer, Integer> end = stmt2 == null ? (Pair<Integer, Integer>) null : stmt2.getEnd();
        Integer endLine = end == null ? (Integer) null : (Integer) end.getFirst();
        return endLine != null && endLine.intValue() >= this.issues[0].getLine();
      }
      return false;
    }

  }
}
