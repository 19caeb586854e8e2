/*
 * Evaluates a configured expression that yields a display label for one entity property. Two
 * symbols are bound: ENTITY, typed as the property's owning type, and PROP, typed as
 * IEntityPropertyInfo. verify() checks the expression with both symbols valued null and requires a
 * String-compatible result. getLabelText binds ENTITY to the given bean and PROP to the stored
 * property, then casts the result to String.
 */
package gw.api.diff.expression;

import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.expression.SymbolSet;

import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.util.ArgCheck;

public class PropertyLabelExpression extends GosuExpression implements INoArgVerifiable {
  private static final String ENTITY_SYMBOL = "ENTITY";
  private static final String PROP_SYMBOL = "PROP";

  private IType _entityType;
  private IType _propertyType;
  IEntityPropertyInfo _property;

  private ISymbolTable _defaultSymbolTable;

  public PropertyLabelExpression(String expression, IEntityPropertyInfo property) throws IllegalArgumentException {
    super(expression);
    ArgCheck.nonNull(property, "property");

    this._property = property;
    // ENTITY's type comes from the property itself, so beans passed to getLabelText are expected
    // to be of that owner type.
    this._entityType = _property.getOwnersType();
    this._propertyType = TypeSystem.get(IEntityPropertyInfo.class);

    SymbolSet symbolSet = new SymbolSet();
    symbolSet.add(ENTITY_SYMBOL, _entityType, null);
    symbolSet.add(PROP_SYMBOL, _propertyType, null);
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
    // PROP always carries the property fixed at construction; only the bean varies between calls.
    symbolSet.add(PROP_SYMBOL, _propertyType, _property);
    return (String) this.execute(symbolSet.getSymbolTable());
  }


}
