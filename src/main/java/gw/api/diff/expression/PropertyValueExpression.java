/*
 * Evaluates a configured expression that renders one entity property's value as text. Like the
 * label expressions, it binds ENTITY to the property's owner type and PROP to IEntityPropertyInfo;
 * it also binds VALUE to the property's feature type. verify() checks the expression against those
 * symbols with null values and requires a String-compatible result. getValueText reads the bean's
 * field value for the property and binds it as VALUE, alongside the bean and the property, before
 * running the expression.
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

public class PropertyValueExpression extends GosuExpression implements INoArgVerifiable {
  private static final String ENTITY_SYMBOL = "ENTITY";
  private static final String PROP_SYMBOL = "PROP";
  private static final String VALUE_SYMBOL = "VALUE";

  private IType _entityType;
  private IType _propertyType;
  private IType _valueType;
  IEntityPropertyInfo _property;

  private ISymbolTable _defaultSymbolTable;

  public PropertyValueExpression(String expression, IEntityPropertyInfo property) throws IllegalArgumentException {
    super(expression);
    ArgCheck.nonNull(property, "property");

    this._property = property;
    this._entityType = _property.getOwnersType();
    this._propertyType = TypeSystem.get(IEntityPropertyInfo.class);
    // VALUE is typed by the property's feature type, matching the field value that getValueText
    // reads for this property.
    this._valueType = _property.getFeatureType();

    SymbolSet symbolSet = new SymbolSet();
    symbolSet.add(ENTITY_SYMBOL, _entityType, null);
    symbolSet.add(PROP_SYMBOL, _propertyType, null);
    symbolSet.add(VALUE_SYMBOL, _valueType, null);
    this._defaultSymbolTable = symbolSet.getSymbols();
  }

  public void verify(ISymbolTable symbols) throws InvalidExpressionException {
    super.verify(symbols);

    IType returnType = getType(symbols);
    if (!TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(String.class), returnType)) {
      throw new InvalidExpressionException(this, "Expected 'value' to have return type String, but got " + returnType.getName() + ".");
    }
  }

  public void verify() throws InvalidExpressionException {
    verify(_defaultSymbolTable);
  }

  public String getValueText(KeyableBean entity) {
    final SymbolSet symbolSet = new SymbolSet();
    symbolSet.add(ENTITY_SYMBOL, _entityType, entity);
    symbolSet.add(PROP_SYMBOL, _propertyType, _property);
    // The entity must be non-null here, since its field value is read directly before evaluation.
    symbolSet.add(VALUE_SYMBOL, _valueType,entity.getFieldValue(_property));
    return (String) this.execute(symbolSet.getSymbolTable());
  }

}
