/*
 * Turns a rate routine definition into statements and the code they generate. build walks the
 * ordered steps with one shared cursor: parseBlock reads plain steps and stops at a block closer,
 * while parseIf and parseLoop parse nested bodies and consume the closers that end them. Each
 * statement then writes its code into one GenerationContext, and errors recorded during parsing or
 * generation are raised once at the end. create reaches build only through the lazily made cache,
 * whose loader calls build.
 */
package gw.rating.flow.domain;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;
import entity.RateBook;
import entity.RateBookCalcRoutine;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Function1;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.rateflow.IRateRoutinePlugin;
import gw.rating.flow.CalcRoutineDefinitionEnhancement;
import gw.util.Pair;
import gw.validation.PCValidationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperatorCategory;
import typekey.CalcStepOperatorType;
import typekey.CalcStepType;
import typekey.ValidationLevel;

/**
 * A rate routine built from its definition: the steps, in sort order, parsed into statements, and
 * the code those statements generate. Routines are shared through the cache, keyed by the
 * definition's code, version and the line's branching fields, and rebuilt when the definition
 * changes.
 */
public class CalcRoutine implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * The name under which the generated code reaches the rate book it runs against.
   */
  public static final String RATE_BOOK_SYMBOL = "_rateBook";

  /**
   * Created and read only inside the synchronized getCache, so every caller shares one cache.
   */
  private static CalcRoutineCache _cache;

  private final CalcRoutineDefinition _definition;
  /**
   * Read once in the constructor, so it keeps the definition's update time as of the build, while
   * getDefinition returns the live definition.
   */
  private final Object _updateTime;
  private final List<Statement> _statements;
  private final String _expression;

  CalcRoutine(CalcRoutineDefinition definition, List<Statement> statements, String expression) {
    _definition = definition;
    _updateTime = definition.getUpdateTime();
    _statements = statements;
    _expression = expression;
  }

  /**
   * The routine for the definition, from the cache; built there on first use.
   */
  public static CalcRoutine create(CalcRoutineDefinition definition) {
    // On a cache miss, the loader function set up in getCache runs build for this definition.
    return getCache().getCalcRoutine(definition);
  }

  /**
   * Parses the definition's steps and generates the routine's code. Problems found while
   * generating stop the build with an IllegalStateException.
   */
  static CalcRoutine build(CalcRoutineDefinition definition) {
    String patternCode = definition.getPolicyLinePatternCode();
    PCValidationContext context = new PCValidationContext(ValidationLevel.TC_DEFAULT);
    List<CalcStepDefinition> steps = new ArrayList<CalcStepDefinition>();
    List ordered = CalcRoutineDefinitionEnhancement.getOrderedSteps(definition);
    // A null list from the enhancement leaves steps empty, so the routine gets no statements.
    if (ordered != null) {
      for (Object step : ordered) {
        steps.add((CalcStepDefinition) step);
      }
    }
    // A one-element array, so the nested parseBlock, parseIf and parseLoop calls all advance the
    // same cursor. For steps [IF, ASSIGN, ENDIF, ASSIGN]: the top call reads IF (cursor 1),
    // parseIf's body reads ASSIGN (cursor 2) and stops at ENDIF, parseIf consumes ENDIF (cursor
    // 3), and the top call goes on with the last ASSIGN.
    int[] position = {0};
    // A closer with no open block at the top level, such as a lone ENDIF, ends this call, so the
    // steps from there on are not parsed.
    List<Statement> statements = parseBlock(steps, position, context);
    // Worksheets are switched on or off per policy line pattern by the rate routine plugin.
    boolean worksheetsEnabled = Plugins.get(IRateRoutinePlugin.class).worksheetsEnabledForLine(patternCode);
    GenerationContext generation = new GenerationContext(patternCode, context, worksheetsEnabled);
    for (Statement statement : statements) {
      statement.generate(generation);
      generation.append("\n");
    }
    // Checked only after every statement has generated, so problems recorded while parsing or
    // generating surface here, wrapped with the routine's code.
    try {
      context.raiseExceptionIfErrorsFound();
    } catch (RuntimeException e) {
      throw new IllegalStateException("Rate routine " + definition.getCode() + " does not compile: " + e.getMessage(), e);
    }
    return new CalcRoutine(definition, statements, generation.getCode());
  }

  /**
   * Parses steps from the position on until a step that closes the enclosing block (else, elseif,
   * endif, endloop), which is left for the caller.
   */
  private static List<Statement> parseBlock(List<CalcStepDefinition> steps, int[] position, PCValidationContext context) {
    List<Statement> statements = new ArrayList<Statement>();
    while (position[0] < steps.size()) {
      CalcStepDefinition step = steps.get(position[0]);
      CalcStepType type = step.getStepType();
      // A closer is not consumed here; the cursor stays on it so parseIf or parseLoop can see
      // which closer ended the body.
      if (CalcStepType.TC_ELSE.equals(type) || CalcStepType.TC_ELSEIF.equals(type)
          || CalcStepType.TC_ENDIF.equals(type) || CalcStepType.TC_ENDLOOP.equals(type)) {
        break;
      }
      // Advanced before the statement is built, so a nested parse starts at the step after an IF
      // or LOOP.
      position[0]++;
      RateRoutineHighlightElement highlight = new RateRoutineHighlightElement(step, "");
      List<CalcStepDefinitionOperand> operands = orderedOperands(step);
      if (CalcStepType.TC_COMMENT.equals(type)) {
        // The comment text is the first operand's constant value, or null when the step has no
        // operands.
        statements.add(new CommentStatement(operands.isEmpty() ? null : operands.get(0).getConstantValue(), highlight));
      } else if (CalcStepType.TC_ASSIGNMENT.equals(type)) {
        statements.add(new AssignmentStatement(step, operands, context, highlight));
      } else if (CalcStepType.TC_VOIDFUNCTION.equals(type)) {
        // A void function step without operands produces no statement.
        if (!operands.isEmpty()) {
          statements.add(new VoidFunctionStatement(ParseUtil.createCalcStepOperand(operands.get(0), context), highlight));
        }
      } else if (CalcStepType.TC_IF.equals(type)) {
        statements.add(parseIf(steps, position, operands, context, highlight));
      } else if (CalcStepType.TC_LOOP.equals(type)) {
        statements.add(parseLoop(steps, position, step, operands, context, highlight));
      }
      // a continue step ends nothing in the generated blocks and writes no code
    }
    return statements;
  }

  private static IfStatement parseIf(List<CalcStepDefinition> steps, int[] position, List<CalcStepDefinitionOperand> condition,
                                     PCValidationContext context, RateRoutineHighlightElement highlight) {
    List<Pair<CalcStepOperand, Statement>> branches = new ArrayList<Pair<CalcStepOperand, Statement>>();
    // The IF step's own operands form the first branch's condition.
    CalcStepOperand current = makeCondition(condition, context);
    while (true) {
      List<Statement> body = parseBlock(steps, position, context);
      branches.add(Pair.make(current, (Statement) new CompoundStatement(body)));
      // Running out of steps ends the if with the branches parsed so far.
      if (position[0] >= steps.size()) {
        break;
      }
      CalcStepDefinition next = steps.get(position[0]);
      position[0]++;
      CalcStepType type = next.getStepType();
      // For IF, A, ELSEIF, B, ELSE, C, ENDIF this gives the branches (condition 1, [A]),
      // (condition 2, [B]) and (null, [C]).
      if (CalcStepType.TC_ELSEIF.equals(type)) {
        current = makeCondition(orderedOperands(next), context);
      } else if (CalcStepType.TC_ELSE.equals(type)) {
        // A null condition marks the else branch.
        current = null;
      } else {
        // Here the closer is ENDIF or ENDLOOP; it has already been consumed and ends the if.
        break;
      }
    }
    return new IfStatement(branches, highlight);
  }

  /**
   * A loop step's first operand names the loop variable and its second one the values looped over.
   */
  private static LoopStatement parseLoop(List<CalcStepDefinition> steps, int[] position, CalcStepDefinition step,
                                         List<CalcStepDefinitionOperand> operands, PCValidationContext context,
                                         RateRoutineHighlightElement highlight) {
    // A loop step with fewer than two operands gets a null variable or a null iterable.
    CalcStepDefinitionOperand variable = operands.isEmpty() ? null : operands.get(0);
    CalcStepDefinitionOperand iterable = operands.size() < 2 ? null : operands.get(1);
    List<Statement> body = parseBlock(steps, position, context);
    // Only an ENDLOOP is consumed; any other closer stays for the enclosing if to handle.
    if (position[0] < steps.size() && CalcStepType.TC_ENDLOOP.equals(steps.get(position[0]).getStepType())) {
      position[0]++;
    }
    LoopIterableOperand iterableOperand = iterable == null ? null
        : new LoopIterableOperand((CalcStepValueOperand) ParseUtil.createCalcStepOperand(iterable, context));
    // The step's sort order is passed as the loop's line, 0 when it is null.
    Integer line = step.getSortOrder();
    return new LoopStatement(variable == null ? null : variable.getVariableName(),
        variable == null ? null : variable.getInScopeValueType(), iterableOperand, body, line == null ? 0 : line, highlight);
  }

  /**
   * Pairs each operand with the next one when that one compares against it; an operand standing
   * alone is a condition of its own.
   */
  private static CalcStepOperand makeCondition(List<CalcStepDefinitionOperand> operands, PCValidationContext context) {
    List<Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand>> pairs = new ArrayList<Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand>>();
    // For operands [a, b, c], where b's operator is a comparator and c's is not, this gives the
    // pairs (a, b) and (c, null); the extra i++ skips b once it is paired.
    for (int i = 0; i < operands.size(); i++) {
      CalcStepDefinitionOperand first = operands.get(i);
      CalcStepDefinitionOperand second = i + 1 < operands.size() ? operands.get(i + 1) : null;
      CalcStepOperatorType op = second == null ? null : second.getOperatorType();
      if (op != null && (op.hasCategory(CalcStepOperatorCategory.TC_COMPARATOR) || op.hasCategory(CalcStepOperatorCategory.TC_INCLUSION))) {
        pairs.add(Pair.make(first, second));
        i++;
      } else {
        pairs.add(Pair.make(first, (CalcStepDefinitionOperand) null));
      }
    }
    return new ConditionalOperand(pairs, context, null, 0, 0);
  }

  private static List<CalcStepDefinitionOperand> orderedOperands(CalcStepDefinition step) {
    CalcStepDefinitionOperand[] operands = step.getOperands();
    List<CalcStepDefinitionOperand> list = operands == null ? new ArrayList<CalcStepDefinitionOperand>() : new ArrayList<CalcStepDefinitionOperand>(Arrays.asList(operands));
    // Operands without an order sort as 0, and since List.sort is stable, ties keep their array
    // order.
    list.sort((a, b) -> Integer.compare(a.getOperandOrder() == null ? 0 : a.getOperandOrder(), b.getOperandOrder() == null ? 0 : b.getOperandOrder()));
    return list;
  }

  /**
   * The routine cache, made on first use.
   */
  public static synchronized CalcRoutineCache getCache() {
    // The branching fields are read from the plugin once, when the cache is made, and later plugin
    // changes do not reach this cache.
    if (_cache == null) {
      _cache = new CalcRoutineCache(new Function1() {
        @Override
        public Object invoke(Object definition) {
          return build((CalcRoutineDefinition) definition);
        }
      }, Arrays.asList(Plugins.get(IRateRoutinePlugin.class).getBranchingFields()));
    }
    return _cache;
  }

  /**
   * A new info object is returned on each call.
   */
  public static CalcRoutineCacheInfo getCacheInfo() {
    return new CalcRoutineCacheInfo();
  }

  public CalcRoutineDefinition getDefinition() {
    return _definition;
  }

  public String getCode() {
    return _definition.getCode();
  }

  public Integer getVersion() {
    return _definition.getVersion();
  }

  public String getPatternCode() {
    return _definition.getPolicyLinePatternCode();
  }

  public Object getUpdateTime() {
    return _updateTime;
  }

  /**
   * The generated code.
   */
  public String getExpression() {
    return _expression;
  }

  public int getStatementsCount() {
    return _statements.size();
  }

  /**
   * The rate books the routine's definition is in.
   */
  public RateBook[] getRateBooks() {
    // Null links and links without a rate book are skipped, and no links gives an empty array.
    RateBookCalcRoutine[] links = _definition.getRateBookCalcRoutines();
    List<RateBook> books = new ArrayList<RateBook>();
    if (links != null) {
      for (RateBookCalcRoutine link : links) {
        if (link != null && link.getRateBook() != null) {
          books.add(link.getRateBook());
        }
      }
    }
    return books.toArray(new RateBook[books.size()]);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Stores the value of an expression: into the step's in-scope target (a routine parameter's
   * field), or else into the local variable its first operand names.
   */
  static class AssignmentStatement extends Statement {
    final String _target;
    final List<CalcStepOperand> _operands = new ArrayList<CalcStepOperand>();

    AssignmentStatement(CalcStepDefinition step, List<CalcStepDefinitionOperand> operands, PCValidationContext context,
                        RateRoutineHighlightElement highlight) {
      _highlightElement = highlight;
      // A copy, so removing the target operand below leaves the caller's list unchanged.
      List<CalcStepDefinitionOperand> expression = new ArrayList<CalcStepDefinitionOperand>(operands);
      Object param = step.getInScopeParam();
      // The target is chosen in this order: the in-scope parameter's variable plus an optional
      // field, then the first operand's variable name (taken out of the expression), then the
      // step's store location.
      if (param instanceof CalcRoutineParamName) {
        Object value = step.getInScopeValue();
        _target = ParseUtil.getInScopeVariableKey((CalcRoutineParamName) param) + (value == null ? "" : "." + value);
      } else if (!expression.isEmpty()) {
        _target = expression.remove(0).getVariableName();
      } else {
        _target = step.getStoreLocation();
      }
      for (CalcStepDefinitionOperand operand : expression) {
        _operands.add(ParseUtil.createCalcStepOperand(operand, context));
      }
    }

    @Override
    public void generate(GenerationContext context) {
      // The begin and end markers record where this statement's code lies, which
      // getOffendingOperand-style lookups rely on for operands.
      _start = context.beginCodeGen();
      context.append(_target).append(" = ");
      // Each operand's own operator joins it to the one before, and the first operand's operator
      // is not written. Operands x, y (multiplication) and z (subtraction) give "target = x * y -
      // z".
      for (int i = 0; i < _operands.size(); i++) {
        CalcStepOperand operand = _operands.get(i);
        if (i > 0) {
          context.append(" ").append(symbol(operand.getOperatorType())).append(" ");
        }
        operand.generate(context);
      }
      _end = context.endCodeGen();
    }

    /**
     * Any operator not listed, null included, is written as "+".
     */
    static String symbol(CalcStepOperatorType op) {
      if (CalcStepOperatorType.TC_SUBTRACTION.equals(op)) {
        return "-";
      } else if (CalcStepOperatorType.TC_MULTIPLICATION.equals(op)) {
        return "*";
      } else if (CalcStepOperatorType.TC_DIVISION.equals(op)) {
        return "/";
      } else if (CalcStepOperatorType.TC_AND.equals(op)) {
        return "and";
      } else if (CalcStepOperatorType.TC_OR.equals(op)) {
        return "or";
      }
      return "+";
    }

    @Override
    public CalcStepOperand getOffendingOperand(IParseIssue issue) {
      // An issue is matched to the operand whose start and end lines enclose the issue's line;
      // otherwise the first operand is blamed, and null is returned when there are no operands.
      for (CalcStepOperand operand : _operands) {
        if (operand.getStart() != null && operand.getEnd() != null
            && operand.getStart().getFirst() <= issue.getLine() && operand.getEnd().getFirst() >= issue.getLine()) {
          return operand;
        }
      }
      return _operands.isEmpty() ? null : _operands.get(0);
    }
  }
}
