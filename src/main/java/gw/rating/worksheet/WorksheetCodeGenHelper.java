package gw.rating.worksheet;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IProcedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.domain.CalcStepOperand;
import gw.rating.flow.domain.GenerationContext;
import gw.rating.flow.domain.IfStatement;
import gw.rating.flow.domain.RateFunctionArgument;
import gw.rating.flow.domain.RateTableLookupOperand;
import gw.rating.flow.domain.Statement;

/**
 * Wraps the code that the statements and operands of a rate routine generate so that, when
 * worksheets are on, the run is logged through the routine's WorksheetCodeExecutionHelper. When
 * worksheets are off the code is written as it is.
 */
public class WorksheetCodeGenHelper implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * The name under which the generated code reaches its WorksheetCodeExecutionHelper.
   */
  public static final String HELPER_SYMBOL = "_worksheetHelper";

  private final GenerationContext _context;

  public WorksheetCodeGenHelper(GenerationContext context) {
    _context = context;
  }

  private boolean isEnabled() {
    return _context.isWorksheetsEnabled();
  }

  private static String operatorCode(CalcStepOperand operand) {
    return operand == null || operand.getOperatorType() == null ? null : operand.getOperatorType().getCode();
  }

  private static String quote(String s) {
    return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  /**
   * Writes the logger arguments that a LoggedRateQuery takes before the rate book and table code.
   */
  public void generateRateQueryConstructor(RateTableLookupOperand operand) {
    if (isEnabled()) {
      _context.append(HELPER_SYMBOL + ".Logger, " + quote(operatorCode(operand)) + ", "
          + operand.getLeftParenthesis() + ", " + operand.getRightParenthesis() + ", ");
    }
  }

  public void wrapOperand(CalcStepOperand operand, IProcedure0 generator) {
    if (!isEnabled()) {
      generator.invoke();
      return;
    }
    _context.append(HELPER_SYMBOL + ".term(" + quote(operatorCode(operand)) + ").co(");
    generator.invoke();
    _context.append(", " + operand.getLeftParenthesis() + ", " + operand.getRightParenthesis() + ")");
  }

  /**
   * Logs a statement (or an if condition) as a calculation entry. The first condition of an if
   * chain opens the entry of the whole chain.
   */
  public void wrapStatement(Statement statement, IProcedure0 generator, boolean first) {
    if (!isEnabled() || !first && statement instanceof IfStatement) {
      generator.invoke();
      return;
    }
    _context.append(HELPER_SYMBOL + ".statement(" + quote(statement.getClass().getSimpleName()) + ", \\ -> ");
    generator.invoke();
    _context.append(")");
  }

  /**
   * Writes the whole if chain; its branches are logged by wrapStatement and logElse.
   */
  public void wrapConditionals(IProcedure0 bodyWriter) {
    bodyWriter.invoke();
  }

  public void logElse() {
    if (isEnabled()) {
      _context.append(HELPER_SYMBOL + ".term(null).co(\"else\")");
    }
  }

  public void wrapArgument(RateFunctionArgument argument, IProcedure0 generator) {
    String name = argument == null || argument.getArgDefinition() == null ? null : argument.getArgDefinition().getParameter();
    wrapFunctionArgument(name, generator, null);
  }

  /**
   * Logs one argument of a function call under its name; the hints are kept for display.
   */
  public void wrapFunctionArgument(String name, IProcedure0 generator, Object hints) {
    if (!isEnabled()) {
      generator.invoke();
      return;
    }
    _context.append(HELPER_SYMBOL + ".term(null).vr(" + quote(name) + ", ");
    generator.invoke();
    _context.append(")");
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
