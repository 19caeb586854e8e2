/*
 * Models a rate-flow if/else-if/else chain as an ordered list of (condition operand, body
 * statement) pairs, where a null operand marks the else branch. The generate method opens a code
 * span, declares locals, and then hands a ConditionalBodyWriter to the worksheet helper's
 * wrapConditionals. That writer walks the pairs and emits each branch, and ConditionWriter writes
 * each condition through wrapStatement. For a parse issue, ConditionContainsIssue and
 * StatementContainsIssue find the pair whose source span encloses the issue's position. The
 * offending operand or the innermost offending sub-statement is reported from that pair.
 */
package gw.rating.flow.domain;

import com.google.common.collect.ImmutableList;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure0;
import gw.lang.function.Procedure1;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class IfStatement extends BlockStatement implements IGosuClassObject {
  static {
    // Runs once when the class is loaded, before any instance is built.
    GosuClassPathThing.init();
  }

  /**
   * Writes one branch's condition operand into the context; both holders are one-element arrays
   * filled by ConditionalBodyWriter, so this writer reads the same pair and context it was given.
   */
  public class ConditionWriter extends Procedure0 {
    private final Pair[] condHolder;
    private final GenerationContext[] contextHolder;

    public ConditionWriter(Pair[] aHolder, GenerationContext[] aContextHolder) {
      condHolder = aHolder;
      contextHolder = aContextHolder;
    }

    @Override
    public final void invoke() {
      ((CalcStepOperand) condHolder[0].getFirst()).generate(contextHolder[0]);
    }

  }

  public class ConditionalBodyWriter extends Procedure0 {
    private final GenerationContext[] contextHolder;

    public ConditionalBodyWriter(GenerationContext[] aContextHolder) {
      contextHolder = aContextHolder;
    }

    @Override
    public final void invoke() {
      boolean elseSeen = false;
      int conditionIndex = -1;
      // Branches are written in list order, so the first pair becomes the "if" and each later
      // conditional pair becomes an "else if".
      for (final Pair cond : conditions) {
        final Pair[] condHolder = new Pair[] { cond };
        conditionIndex++;
        // A pair after the else branch throws IllegalStateException, so an else must be the last
        // pair in the list.
        if (elseSeen) {
          throw new IllegalStateException("Cannot have if, elseif or else after else");
        }
        // A null operand marks the else branch; it writes no condition and sets elseSeen for the
        // remaining checks.
        if (condHolder[0].getFirst() == null) {
          // default ('else')
          contextHolder[0].append("else ");
          elseSeen = true;
        } else {
          // conditional ('if' or 'elseif')
          contextHolder[0].append(conditionIndex == 0 ? "if " : "else if ");
          contextHolder[0].append("(");
          // The last argument is true only for the first condition (index 0) and false for every
          // "else if".
          contextHolder[0].getWorksheetHelper().wrapStatement(IfStatement.this, new ConditionWriter(condHolder, contextHolder), conditionIndex == 0);
          contextHolder[0].append(") ");
        }
        contextHolder[0].append(OPEN_BRACE);
        if (elseSeen) {
          contextHolder[0].getWorksheetHelper().logElse();
        }
        contextHolder[0].append("\n");
        // With worksheets off, the body is wrapped in a Gosu block literal that is called at once,
        // giving text such as "(\ -> {", the body, then "})()".
        if (contextHolder[0].isWorksheetsEnabled()) {
          ((Statement)condHolder[0].getSecond()).generate(contextHolder[0]);
        } else {
          contextHolder[0].append("(\\ -> ").append(OPEN_BRACE).append("\n");
          ((Statement)condHolder[0].getSecond()).generate(contextHolder[0]);
          contextHolder[0].append("\n").append(CLOSE_BRACE)
                  .append(")()\n");
        }

        contextHolder[0].append(CLOSE_BRACE);
        // The trailing space lets the next "else" follow the closing brace on the same line.
        contextHolder[0].append(" ");
      }
    }
  }

  /**
   * Matches a pair only when its operand's start and end enclose the issue; an else pair has a
   * null operand and never matches.
   */
  public class ConditionContainsIssue extends Function1 {
    private final IParseIssue[] issueHolder;

    public ConditionContainsIssue(IParseIssue[] anIssueHolder) {
      issueHolder = anIssueHolder;
    }

    @Override
    public final Object invoke(Object o) {
      Pair c = (Pair) o;
      // the operand's start and end must enclose the issue's line and column
      CalcStepOperand operand = c == null ? null : (CalcStepOperand) c.getFirst();
      Pair start = operand == null ? null : operand.getStart();
      Integer startLine = start == null ? null : (Integer) start.getFirst();
      if (startLine == null || startLine > issueHolder[0].getLine()) {
        return false;
      }
      Pair end = operand.getEnd();
      Integer endLine = end == null ? null : (Integer) end.getFirst();
      if (endLine == null || endLine < issueHolder[0].getLine()) {
        return false;
      }
      Integer startColumn = (Integer) start.getSecond();
      if (startColumn == null || startColumn > issueHolder[0].getColumn()) {
        return false;
      }
      Integer endColumn = (Integer) end.getSecond();
      return endColumn != null && endColumn >= issueHolder[0].getColumn();
    }
  }

  /**
   * Matches a pair when its body's start and end lines enclose the issue's line; columns are not
   * checked here.
   */
  public class StatementContainsIssue extends Function1 {
    private final IParseIssue[] issueHolder;

    public StatementContainsIssue(IParseIssue[] anIssueHolder) {
      issueHolder = anIssueHolder;
    }

    @Override
    public final Object invoke(Object o) {
      Pair p = (Pair) o;
      // the statement's lines must enclose the issue's line
      Statement statement = p == null ? null : (Statement) p.getSecond();
      Pair start = statement == null ? null : statement.getStart();
      Integer startLine = start == null ? null : (Integer) start.getFirst();
      if (startLine == null || startLine > issueHolder[0].getLine()) {
        return false;
      }
      Pair end = statement.getEnd();
      Integer endLine = end == null ? null : (Integer) end.getFirst();
      return endLine != null && endLine >= issueHolder[0].getLine();
    }
  }

  /**
   * Branch pairs in emission order; the operand is null for an else branch.
   */
  final List<Pair<CalcStepOperand, Statement>> conditions;

  public IfStatement(List<Pair<CalcStepOperand, Statement>> aConditions) {
    this(aConditions, (RateRoutineHighlightElement) null);
  }

  public IfStatement(List<Pair<CalcStepOperand, Statement>> aConditions, RateRoutineHighlightElement aHighlightElement) {
    // Copies the caller's list, then makes this statement the parent of each branch body.
    conditions = new ArrayList<Pair<CalcStepOperand, Statement>>(aConditions);
    CoreIterableEnhancement.each(conditions, new Procedure1() {
      @Override
      public void invoke(Object o) {
        Pair cond = (Pair) o;
        ((Statement) cond.getSecond()).setParent(IfStatement.this);
      }
    });
    _highlightElement = aHighlightElement;
  }

  public List<Pair<CalcStepOperand, Statement>> getConditions() {
    return conditions;
  }

  /**
   * Returns only the branch bodies, in branch order, as an immutable copy, so callers cannot
   * change the branches through it.
   */
  @Override
  public List<Statement> getStatements() {
    List<Pair<CalcStepOperand, Statement>> conditionList = getConditions();
    List<Statement> stmts = new ArrayList<Statement>();
    if (conditionList != null) {
      for (Pair<CalcStepOperand, Statement> p : conditionList) {
        stmts.add(p.getSecond());
      }
    }
    return ImmutableList.copyOf(stmts);
  }

  public void generate(GenerationContext aContext) {
    final GenerationContext[] contextHolder = new GenerationContext[] { aContext };

    // The _start and _end markers bracket all generated text, including the local declarations
    // that come before the conditional chain.
    _start = contextHolder[0].beginCodeGen();
    addLocalVariableDeclarations(contextHolder[0]);

    contextHolder[0].getWorksheetHelper().wrapConditionals(new ConditionalBodyWriter(contextHolder));
    _end = contextHolder[0].endCodeGen();
  }


  /**
   * Returns the operand of the first condition whose span encloses the issue, or null when no
   * condition matches.
   */
  public CalcStepOperand getOffendingOperand(final IParseIssue aIssue) {
    final IParseIssue[] issueHolder = new IParseIssue[] { aIssue };
    final Pair<CalcStepOperand, Statement> pair = (Pair<CalcStepOperand, Statement>) CoreIterableEnhancement.firstWhere(conditions, new ConditionContainsIssue(issueHolder));
    return pair == null ? null : pair.getFirst();
  }

  @Override
  public Statement getOffendingSubStatement(final IParseIssue aIssue) {
    final IParseIssue[] issueHolder = new IParseIssue[] { aIssue };
    final Pair<CalcStepOperand, Statement> pair = (Pair<CalcStepOperand, Statement>) CoreIterableEnhancement.firstWhere(conditions, new StatementContainsIssue(issueHolder));
    final Statement statement = pair == null ? null : pair.getSecond();
    // When no branch body covers the issue's line, the whole if statement is reported; otherwise
    // the search recurses into the matching body.
    if (statement == null) {
      return this;
    } else {
      return statement.getOffendingSubStatement(issueHolder[0]);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
