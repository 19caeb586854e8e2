// Stand-in for the host platform's GosuExpression: only the members this code base calls.
package com.elnovio.pl.system.expression;

import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;
import typekey.ExistenceType;

/**
 * An expression over the symbols of a symbol table. The stand-in host has no script compiler: it
 * evaluates property paths (a symbol, then properties, such as "PolicyLine.BaseState") and string
 * literals ("Policy"), types number literals, and refuses any other expression.
 */
public class GosuExpression {
  private final String _text;

  public GosuExpression(String s) {
    _text = s;
  }

  private String[] path() {
    String text = _text == null ? "" : _text.trim();
    if (!text.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
      throw new InvalidExpressionException(this, "The stand-in host evaluates property paths only, not \"" + _text + "\"");
    }
    return text.split("\\.");
  }

  private Object[] symbol(ISymbolTable table, String name) {
    Object[] symbol = table instanceof SymbolSet.Table ? ((SymbolSet.Table) table).get(name) : null;
    if (symbol == null) {
      throw new InvalidExpressionException(this, "Unknown symbol \"" + name + "\" in \"" + _text + "\"");
    }
    return symbol;
  }

  public static boolean isEmptyExpression(IExecutableFragment iExecutableFragment) {
    return false;
  }

  public Object execute(ISymbolTable iSymbolTable) {
    return literal() != null ? literal() : getValue(iSymbolTable);
  }

  /** The text of a string literal expression, or null when the expression is not one. */
  private String literal() {
    String text = _text == null ? "" : _text.trim();
    return text.matches("\"[^\"\\\\]*\"") ? text.substring(1, text.length() - 1) : null;
  }

  public String getExpressionString() {
    return _text;
  }

  public IExecutableFragment getOrCompileGetExpression(ISymbolTable iSymbolTable) {
    return null;
  }

  /** The type the path ends at: each property's type is its getter's return type. */
  public IType getType(ISymbolTable iSymbolTable) {
    if (literal() != null) {
      return gw.lang.reflect.TypeSystem.get(String.class);
    }
    // A number literal: a whole number is an int, any other (or one marked "bd") a BigDecimal.
    String text = _text == null ? "" : _text.trim();
    if (text.matches("-?\\d+")) {
      return gw.lang.reflect.TypeSystem.get(int.class);
    }
    if (text.matches("-?(\\d+(\\.\\d*)?|\\.\\d+)(bd)?")) {
      return gw.lang.reflect.TypeSystem.get(java.math.BigDecimal.class);
    }
    String[] path = path();
    IType type = (IType) symbol(iSymbolTable, path[0])[0];
    for (int i = 1; i < path.length; i++) {
      Class<?> owner = gw.lang.reflect.TypeSystem.classOf(type);
      java.lang.reflect.Method getter = null;
      for (String name : new String[] {"get" + path[i], "is" + path[i]}) {
        try {
          getter = owner == null ? null : owner.getMethod(name);
          break;
        } catch (NoSuchMethodException e) {
          // try the next getter name
        }
      }
      if (getter == null) {
        throw new InvalidExpressionException(this, "No property " + path[i] + " on " + type);
      }
      type = gw.lang.reflect.TypeSystem.get(getter.getReturnType());
    }
    return type;
  }

  /** The value at the end of the path, or null where a step on the way is null. */
  public Object getValue(ISymbolTable iSymbolTable) {
    if (literal() != null) {
      return literal();
    }
    String[] path = path();
    Object value = symbol(iSymbolTable, path[0])[1];
    for (int i = 1; i < path.length && value != null; i++) {
      value = com.elnovio.pl.system.bundle.BeanStore.valueOf(value, path[i]);
    }
    return value;
  }

  public void verify(ISymbolTable iSymbolTable) {
  }
}
