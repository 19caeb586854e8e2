/*
 * One dimension column of a lookup table. It checks that the configured value type fits the
 * column, resolves the column's entity property once and caches it, and adds a query restriction
 * that matches rows holding the root's path value or a null wildcard.
 */
package com.elnovio.pc.system.lookuptables;

import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.exception.GWConfigurationException;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Field resolution uses the parent's lookup intrinsic type, so _parent must be set before
 * getFieldPropertyInfo or either addLookupToRestriction overload runs.
 */
public class LookupTableDimension extends LookupNode implements LookupDimension {


  private int _precedence;
  private IEntityPropertyInfo _fieldPropertyInfo;

  @Override
  protected LookupTablesConfigError.ErrorEnum getMismatchError() {
    return LookupTablesConfigError.DIMENSION_TYPE_MISMATCH;
  }

  /**
   * Reports a mismatch only when the base check does and the value is not an array whose component
   * type is assignable either way to the field. For example, a String field with a String[] value
   * is accepted.
   */
  @Override
  protected boolean isTypesMismatch(IType fieldType, IType valueType) {
    return super.isTypesMismatch(fieldType, valueType)
           && !(valueType.isArray() && TypeUtil.isNominallyOrStructurallyAssignable(fieldType, valueType.getComponentType()))
               && !(valueType.isArray() && TypeUtil.isNominallyOrStructurallyAssignable(valueType.getComponentType(), fieldType));
  }

  /**
   * Resolves the property on the first call and reuses it afterwards. A field name that is
   * missing, or is not an entity property, throws a configuration error on every call, because
   * nothing is cached in that case.
   */
  @Override
  public IEntityPropertyInfo getFieldPropertyInfo() {
    if (_fieldPropertyInfo == null) {
      IEntityType lookupIntrinsicType = _parent.getLookupIntrinsicType();
      IPropertyInfo property = lookupIntrinsicType.getTypeInfo().getProperty(getField());
      if (!(property instanceof IEntityPropertyInfo)) {
        throw new GWConfigurationException("Dimension field \"" + getField() +
            "\" does not identify a valid property of the lookup entity \"" +
            lookupIntrinsicType.getRelativeName() + "\".");
      }
      _fieldPropertyInfo = (IEntityPropertyInfo) property;
    }
    return _fieldPropertyInfo;
  }

  @Override
  public Object getLookupValueForDimension(Object root) {
    return getValuePathObject(root);
  }

  @Override
  public void addLookupToRestriction(final IQueryBuilder table, final Object root) {
    addLookupToRestriction(table, root, true);
  }

  @Override
  public void addLookupToRestriction(final IQueryBuilder table, final Object root, final boolean isExactMatchForWildcard) {
    final Object pathValue = getValuePathObject( root );
    if( PCLoggerCategory.LOOKUPS.isDebugEnabled() ) {
      PCLoggerCategory.LOOKUPS.debug("Lookups: Dimension= " + getField() + " Value= " + pathValue);
    }
    // A null value and a zero-length array are both treated as "no value". With the exact-match
    // flag, only null wildcard rows match; without it, this dimension adds no restriction, so
    // every row passes.
    if ( pathValue == null || ( pathValue.getClass().isArray() && Array.getLength(pathValue) == 0 ) ) {
      if (isExactMatchForWildcard) {
        table.and(new BooleanExpression() {
          @Override
          public void execute(Restriction restriction) {
            restriction.compare(getFieldPropertyInfo(), Relop.Equals, null);
          }
        });
      }
    } else {
      // Matches the value, or any element of an array value, OR a null column. For example, the
      // value "CA" selects rows with "CA" and rows left blank as wildcards.
      table.and(new BooleanExpression() {
        @Override
        public void execute(Restriction restriction) {
          restriction.or(new BooleanExpression() {
            @Override
            public void execute(Restriction restriction) {
              if(pathValue.getClass().isArray()) {
                restriction.compareIn(getFieldPropertyInfo(), Arrays.asList(convertToObjectArray(pathValue)));
              }
              else {
                restriction.compare(getFieldPropertyInfo(), Relop.Equals, pathValue);
              }
              restriction.compare(getFieldPropertyInfo(), Relop.Equals, null);
            }
          });
        }
      });
    }
  }

  /**
   * Copies any array element by element into an Object[], boxing primitives, so compareIn receives
   * a List of objects. A null or empty input gives a zero-length array.
   */
  Object[] convertToObjectArray( Object array ) {
    Object[] newArray = new Object[0];
    int length = array != null ? Array.getLength( array ) : 0;
    if (length > 0) {
      newArray = (Object[])Array.newInstance(Object.class, length);
      for (int i = 0; i < length; i++) {
        newArray[i] = Array.get(array,i);
      }
    }
    return newArray;
  }


  public int getPrecedence() {
    return _precedence;
  }

  public void setPrecedence(int precedence) {
    _precedence = precedence;
  }

}
