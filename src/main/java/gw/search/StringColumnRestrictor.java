package gw.search;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;
import gw.lang.reflect.features.PropertyReference;
import gw.pl.persistence.core.Bean;

/**
 * How a query builder matches a string column against a search value: exactly, ignoring case, or
 * by prefix or substring ignoring case.
 */
public enum StringColumnRestrictor {

  Equals {
    @Override
    public void restrict(ISelectQueryBuilder<Bean> query, PropertyReference column, String value) {
      GWISimpleQueryBuilderCoreEnhancement.compare(query, column, Relop.Equals, value);
    }
  },

  EqualsIgnoringCase {
    @Override
    public void restrict(ISelectQueryBuilder<Bean> query, PropertyReference column, String value) {
      GWISimpleQueryBuilderCoreEnhancement.compareIgnoreCase(query, column, Relop.Equals, value);
    }
  },

  StartsWithIgnoringCase {
    @Override
    public void restrict(ISelectQueryBuilder<Bean> query, PropertyReference column, String value) {
      GWISimpleQueryBuilderCoreEnhancement.startsWith(query, column, value, true);
    }
  },

  ContainsIgnoringCase {
    @Override
    public void restrict(ISelectQueryBuilder<Bean> query, PropertyReference column, String value) {
      GWISimpleQueryBuilderCoreEnhancement.contains(query, column, value, true);
    }
  };

  /**
   * Adds the restriction on the column to the query.
   */
  public abstract void restrict(ISelectQueryBuilder<Bean> query, PropertyReference column, String value);
}
