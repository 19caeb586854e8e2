package com.elnovio.pc.system;

import com.elnovio.pc.system.lookuptables.LookupDimension;

import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.entity.IEntityPropertyInfo;

/**
 * A lookup dimension on one entity property whose value is fixed when the dimension is made,
 * rather than read from a root object. A null value is a wildcard.
 */
public class PropertyBasedDimension implements LookupDimension {
  private final IEntityPropertyInfo _fieldPropertyInfo;
  private final Object _value;

  public PropertyBasedDimension(IEntityPropertyInfo fieldPropertyInfo, Object value) {
    _fieldPropertyInfo = fieldPropertyInfo;
    _value = value;
  }

  @Override
  public IEntityPropertyInfo getFieldPropertyInfo() {
    return _fieldPropertyInfo;
  }

  /**
   * The value is the one given at construction; the root is not read.
   */
  @Override
  public Object getLookupValueForDimension(Object root) {
    return _value;
  }

  @Override
  public void addLookupToRestriction(IQueryBuilder table, Object root) {
    addLookupToRestriction(table, root, true);
  }

  /**
   * A null value restricts to rows whose field is null when the match is exact, and adds nothing
   * otherwise. A set value matches rows with that value or with a null field.
   */
  @Override
  public void addLookupToRestriction(final IQueryBuilder table, Object root, final boolean exactMatch) {
    final Object value = getLookupValueForDimension(root);
    if (value == null) {
      if (exactMatch) {
        table.and(new BooleanExpression() {
          @Override
          public void execute(Restriction restriction) {
            restriction.compare(_fieldPropertyInfo, Relop.Equals, null);
          }
        });
      }
    } else {
      table.and(new BooleanExpression() {
        @Override
        public void execute(Restriction restriction) {
          restriction.or(new BooleanExpression() {
            @Override
            public void execute(Restriction restriction) {
              restriction.compare(_fieldPropertyInfo, Relop.Equals, value);
              restriction.compare(_fieldPropertyInfo, Relop.Equals, null);
            }
          });
        }
      });
    }
  }
}
