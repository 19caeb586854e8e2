package com.elnovio.pc.system.lookuptables;

import entity.CurrencyFilteredLookup;

import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.system.PCLoggerCategory;
import gw.api.system.PLConfigParameters;
import gw.entity.IEntityPropertyInfo;

public class Filter extends LookupNode {
  /**
   * Defaults to exact matching, where rows with a null field do not match.
   */
  private boolean _exactMatch = true;

  @Override
  protected LookupTablesConfigError.ErrorEnum getMismatchError() {
    return LookupTablesConfigError.FILTER_TYPE_MISMATCH;
  }

  /**
   * Add the filter lookup to the restriction.
   *
   * @param table the query builder to restrict.
   */
  public void addLookupToRestriction(final IQueryBuilder table, Object root) {

    final Object pathValue = getValuePathObject(root);
    final IEntityPropertyInfo prop = getFilterLeafProperty();

    //If this is a filter on the Currency Filtered Lookup's dynamic property in single currency mode
    //then we don't need to add in the restriction.
    if (prop.equals(CurrencyFilteredLookup.CURRENCY_DYNPROP.get(getParentIntrinsicType())) &&
        ((String) PLConfigParameters.MulticurrencyDisplayMode.getValue()).equals("SINGLE")) {
      return;
    }

    if (PCLoggerCategory.LOOKUPS.isDebugEnabled()) {
      PCLoggerCategory.LOOKUPS.debug("Lookups: Filter= " + getField() + " Value= " + pathValue);
    }
    // A null value, or exact matching, gives a plain equality test. Otherwise rows where the field
    // is null also match: value "CA" gives field = "CA" or field is null.
    if ((pathValue == null) || (getExactMatch())) {
      table.compare(prop, Relop.Equals, pathValue);
    } else {  // not an exact match, so add "or 'field' == null" to the filter
      table.and(new BooleanExpression() {
        public void execute(Restriction restriction) {
          restriction.or(new BooleanExpression() {
            public void execute(Restriction subRestriction) {
              subRestriction.compare(prop, Relop.Equals, pathValue);
              subRestriction.compare(prop, Relop.Equals, null);
            }
          });
        }
      });
    }
  }


  public boolean getExactMatch() {
    return _exactMatch;
  }

  public void setExactMatch(boolean exactMatch) {
    this._exactMatch = exactMatch;
  }
}
