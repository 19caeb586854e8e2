package com.elnovio.pc.system.lookuptables;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.xml.parser.ConfigErrorContext;
import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import gw.api.productmodel.LookupRoot;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.exception.GWConfigurationException;
import gw.xml.parser2.BaseAbstractNode;

/**
 * Base for lookup table nodes that pair a field of the table's lookup intrinsic type with a Gosu
 * value path evaluated against the root.
 */
public abstract class LookupNode extends AbstractNode {
  protected String _field;
  protected GosuExpression _valuePath;
  protected LookupTable _parent;

  /**
   * Perform validations.
   */
  public void validate(String entityName, ConfigErrorContext errorContext) {
    // Problems are added to errorContext rather than thrown, so a missing field and a missing
    // value path are both reported in one pass.
    String name = this.getClass().getSimpleName();

    if (_field == null) {
      errorContext.addError(new LookupTablesConfigError(LookupTablesConfigError.MISSING_FIELD, "Missing field on " + name + " for entity " + entityName));
    }

    if (_valuePath == null) {
      errorContext.addError(new LookupTablesConfigError(LookupTablesConfigError.MISSING_VALUE_PATH, "Missing valuePath on " + name + " for entity " + entityName));
    }

    // Verify validity of field
    IType featureType = null;
    IType valueType = null;

    IPropertyInfo parentFieldProperty = getParentIntrinsicType().getTypeInfo().getProperty(_field);
    if (parentFieldProperty == null) {
      // a null field already has an error recorded
      if (_field != null) {
        errorContext.addError(new LookupTablesConfigError(LookupTablesConfigError.UNKNOWN_FIELD, "Field \"" + _field + "\" on " + name +
          " is not a property of " + getParentIntrinsicType() + " for entity " + entityName));
      }
      return;
    }

    featureType = parentFieldProperty.getFeatureType();
    // Type checks need both a field type and a value path, so they are skipped when either is
    // absent.
    if (featureType == null || _valuePath == null) {
      return;
    }

    // Verify validity of value path
    try {
      // A null root is enough here because only the expression's type is needed, not its value.
      valueType = _valuePath.getType(this.getSymbolSetForValuePath(null).getSymbols());
    } catch (InvalidExpressionException eie) {
      errorContext.addError(new LookupTablesConfigError(LookupTablesConfigError.INVALID_VALUE_PATH, "Invalid " + name + " value path " +
        "\"" + _valuePath.getExpressionString() + "\": " + eie.getMessage()));
      return;
    }

    if (valueType == null) {
      errorContext.addError(new LookupTablesConfigError(LookupTablesConfigError.INVALID_VALUE_PATH, "Lookup table value path \"" + _valuePath.getExpressionString() +
        "\" does not resolve to any type"));
      return;
    }

    // Types count as mismatched only when neither is assignable to the other, so both widening and
    // narrowing are accepted.
    if (isTypesMismatch(featureType, valueType)) {
      errorContext.addError(new LookupTablesConfigError(getMismatchError(),
          name + " type " + featureType + " from valuePath \"" + _valuePath.getExpressionString() +
                  "\" is not compatible with value type " + valueType));
    }
  }

  protected abstract LookupTablesConfigError.ErrorEnum getMismatchError();

  /**
   * Return whether the node field and value path types mismatch.
   * 
   * @param featureType of the node
   * @param valueType of the valuePath
   * @return whether the node field and valuePath types mismatch
   */
  protected boolean isTypesMismatch(IType featureType, IType valueType) {
    return !TypeUtil.isNominallyOrStructurallyAssignable(featureType, valueType)
            && !TypeUtil.isNominallyOrStructurallyAssignable(valueType, featureType);
  }

  /**
   * Will return the entity property at the leaf node of this field string.  If the final property along the chain is not
   * a entity property, an IllegalStateException will be thrown.
   *
   * @return an IEntityPropertyInfo for the end of this field binding.
   */
  public IEntityPropertyInfo getFilterLeafProperty() {
    IPropertyInfo property = getParentIntrinsicType().getTypeInfo().getProperty(_field);
    // Only entity properties are usable as query fields, and anything else throws
    // IllegalStateException.
    if (property instanceof IEntityPropInfoInternal) {
      return (IEntityPropertyInfo) property;
    } else {
      throw new IllegalStateException(_field + " is not an entity property on " + getParentIntrinsicType());
    }
  }

  /**
   * @param root the lookup root
   * @return the value of this filter's value path
   */
  public Object getValuePathObject(Object root) {
    // A LookupRoot supplies the value by field name, and the Gosu value path is not evaluated.
    if (root instanceof LookupRoot) {
      return ((LookupRoot) root).getValue(getField(), _parent.getRoot());
    }
    return _valuePath.getValue(getSymbolSetForValuePath(root).getSymbols());
  }

  /**
   * Returns the Symbol Set for evaluating Gosu expression in lookupTables. 
   *
   * @param root the lookup root, which may be an entity, interface or other object
   * @return the symbols
   */
  protected SymbolSet getSymbolSetForValuePath(Object root) {
    // A root type that cannot be resolved is a configuration error, thrown rather than collected.
    IType rootEntityType = _parent.getRootEntityType();
    if (rootEntityType == null) {
      throw new GWConfigurationException("Unknown lookup table \"root\" type \"" + _parent.getRoot() + "\"");
    }
    // root may be an entity, interface or other object
    return new SymbolSet(_parent.getRootSymbolName(), rootEntityType, root);
  }

  /**
   * Get the property name from the root entity
   *
   * @return a String
   */
  public String getField() {
    return _field;
  }

  /**
   * Set the property name from the root entity
   *
   * @param field a String
   */
  public void setField(String field) {
    _field = field;
  }

  /**
   * @return Gosu expression evaluated at this node against the root
   */
  public String getValuePath() {
    // Returns null when no value path has been set.
    return _valuePath == null ? null : _valuePath.getExpressionString();
  }

  /**
   * @param valuePathExpression Gosu expression evaluated at this node against the root
   */
  public void setValuePath(String valuePathExpression) {
    // The expression is wrapped on set, and its type is checked only later, in validate.
    _valuePath = new GosuExpression(valuePathExpression);
  }

  /**
   * @return Get the parent of this node
   */
  public LookupTable getParent() {
    return _parent;
  }

  /**
   * @param parent Set the parent of this node
   */
  public void setParent(BaseAbstractNode parent) {
    // The parent must be a LookupTable, otherwise the cast throws ClassCastException.
    _parent = (LookupTable) parent;
  }

  /**
   * @return the lookup intrinsic type of the parent lookup table.
   */
  protected final IEntityType getParentIntrinsicType() {
    // The parent must be set before any field or type lookup.
    return _parent.getLookupIntrinsicType();
  }


}
