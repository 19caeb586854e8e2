/*
 * Evaluates a configured expression to produce a label string for an entity bean. The constructor
 * builds a symbol table that binds ENTITY to the given entity type with no value, and verify()
 * uses it to type-check the expression without a real bean. getLabelText later binds ENTITY to an
 * actual bean and runs the expression. verify(symbols) runs the base verification and then also
 * requires a String-compatible result type.
 */
package gw.api.diff.expression;

import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.expression.SymbolSet;

import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.util.ArgCheck;

public class EntityLabelExpression extends GosuExpression implements INoArgVerifiable {
  private static final String ENTITY_SYMBOL = "ENTITY";

  IType _entityType;
  private ISymbolTable _defaultSymbolTable;

  public EntityLabelExpression(String expression, IEntityType entityType) throws IllegalArgumentException {
    super(expression);
    // Fails fast on a null entity type, which would otherwise become the ENTITY symbol's type.
    ArgCheck.nonNull(entityType, "entityType");

    this._entityType = entityType;

    SymbolSet symbolSet = new SymbolSet();
    symbolSet.add(ENTITY_SYMBOL, _entityType, null);
    this._defaultSymbolTable = symbolSet.getSymbols();
  }

  public void verify(ISymbolTable symbols) throws InvalidExpressionException {
    super.verify(symbols);

    IType returnType = getType(symbols);
    if (!TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(String.class), returnType)) {
      throw new InvalidExpressionException(this, "Expected 'label' to have return type String, but got " + returnType.getName() + ".");
    }
  }

  public void verify() throws InvalidExpressionException {
    verify(_defaultSymbolTable);
  }

  public String getLabelText(KeyableBean entity) {
    final SymbolSet symbolSet = new SymbolSet();
    symbolSet.add(ENTITY_SYMBOL, _entityType, entity);
    return (String) this.execute(symbolSet.getSymbolTable());
  }


}
