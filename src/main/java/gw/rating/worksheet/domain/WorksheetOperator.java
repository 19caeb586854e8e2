package gw.rating.worksheet.domain;

/**
 * The operator written before a worksheet operand: its code is stored in the worksheet XML and its
 * symbol is shown in the pseudo code.
 */
public enum WorksheetOperator {
  Blank(""),
  Dot("."),
  Add("+"),
  Subtract("-"),
  Multiply("*"),
  Divide("/"),
  Store("="),
  Equal("=="),
  NotEqual("!="),
  GreaterThan(">"),
  GreaterThanOrEqual(">="),
  LessThan("<"),
  LessThanOrEqual("<="),
  And("and"),
  Or("or"),
  Not("not"),
  In("in"),
  NotIn("not in");

  private final String _symbol;

  WorksheetOperator(String symbol) {
    _symbol = symbol;
  }

  /**
   * The code read back by valueOf.
   */
  public String getCode() {
    return name();
  }

  public String getSymbol() {
    return _symbol;
  }
}
