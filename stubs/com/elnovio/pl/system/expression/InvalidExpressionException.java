// Stand-in for the host platform's InvalidExpressionException: only the members this code base calls.
package com.elnovio.pl.system.expression;

public class InvalidExpressionException extends RuntimeException {
  public InvalidExpressionException(GosuExpression gosuExpression, String s) {
    super(s);
  }
}
