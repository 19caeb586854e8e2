/*
 * Evaluates a configured expression that yields a section label without any entity context. One
 * shared empty symbol table serves both methods. verify() uses it and also requires a
 * String-compatible result, and getLabelText runs the expression with it and casts the result to
 * String.
 */
package gw.api.diff.expression;

import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.expression.SymbolSet;

import gw.api.util.TypeUtil;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

public class SectionLabelExpression extends GosuExpression implements INoArgVerifiable {
  /**
   * Built once and shared by all instances, since this class never binds any symbols.
   */
  private static final ISymbolTable EMPTY_SYMBOL_TABLE = new SymbolSet().getSymbolTable();

  public SectionLabelExpression(final String expression) {
    super(expression);
  }

  public void verify(ISymbolTable symbols) throws InvalidExpressionException {
    super.verify(symbols);

    IType returnType = getType(symbols);
    if (!TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(String.class), returnType)) {
      throw new InvalidExpressionException(this, "Expected 'label' to have return type String, but got " + returnType.getName() + ".");
    }
  }

  public void verify() throws InvalidExpressionException {
    verify(EMPTY_SYMBOL_TABLE);
  }

  public String getLabelText() {
    return (String) this.execute(EMPTY_SYMBOL_TABLE);
  }

}
