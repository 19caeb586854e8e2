// Stand-in for the host platform's GosuExpression: only the members this code base calls.
package com.elnovio.pl.system.expression;

import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;
import typekey.ExistenceType;

public class GosuExpression {
  public GosuExpression(String s) {
  }

  public static boolean isEmptyExpression(IExecutableFragment iExecutableFragment) {
    return false;
  }

  public Object execute(ISymbolTable iSymbolTable) {
    return null;
  }

  public String getExpressionString() {
    return null;
  }

  public IExecutableFragment getOrCompileGetExpression(ISymbolTable iSymbolTable) {
    return null;
  }

  public IType getType(ISymbolTable iSymbolTable) {
    return null;
  }

  public ExistenceType getValue(ISymbolTable iSymbolTable) {
    return null;
  }

  public void verify(ISymbolTable iSymbolTable) {
  }
}
