/*
 * Finds factors by querying the factor-row entity on each pass rather than reading cached rows.
 * Each pass in queryMultipleFactors restricts the query to the table owning the factors. The first
 * getNumActiveOps match ops filter by their input values, and the remaining ops' columns must be
 * null. The rows are then filtered again in memory and factors extracted. A pass with no factors
 * calls relaxQuery, and the loop repeats until isIsFullyRelaxed holds.
 */
package gw.rating.rtm.query;

import entity.KeyableBean;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCLoggerCategory;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.RateTableEnhancement;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.domain.OrderedPersistenceElement;
import gw.rating.rtm.matchop.StatelessMatchOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factor lookup that asks the database for each filter set instead of caching the rows: the
 * active match ops restrict the factor-row query, the relaxed ones must be empty in the row.
 */
public class StatelessDBQuery extends AbstractStatelessQuery implements IGosuClassObject {
  static {
    // Runs once when the class loads, before any instance is built.
    GosuClassPathThing.init();
  }

  public StatelessDBQuery(RateTable table) {
    super(table);
  }

  @Override
  protected boolean isInterpolationIsOrdered() {
    return false;
  }

  /**
   * Resolves entity.KeyableBean by name in the default module; the query builder receives it
   * lazily through a LazyTypeResolver.
   */
  private static IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  @Override
  public Map<String, Object> queryMultipleFactors(RateTable baseRateTable, Comparable<Object>[] inputParams, List<String> factorCodes) {
    // These two calls set the active-op count and relaxed state that the loop below reads, so they
    // must come first.
    resetNumActiveOpsAndCheckInputParams(baseRateTable, inputParams);
    preRelax(inputParams);
    RateTableDefinition def = baseRateTable == null ? null : baseRateTable.getDefinition();
    IEntityType factorRowType = def == null ? null : RateTableDefinitionEnhancement.getFactorRowEntity(def);
    RateTable owningTable = baseRateTable == null ? null : RateTableEnhancement.getTableOwningFactors(baseRateTable);
    List<StatelessMatchOperator> matchOps = getMatchOps();

    Map<String, Object> factors = null;
    // Example with three match ops, two of them active: ops 0 and 1 filter by inputParams[0] and
    // inputParams[1], and rows must leave op 2's column empty.
    while (!isIsFullyRelaxed()) {
      Query<KeyableBean> query = GWQueryCoreEnhancement.make(new LazyTypeResolver(StatelessDBQuery::keyableBeanType), factorRowType);
      GWISimpleQueryBuilderCoreEnhancement.compare(query, "RateTable", Relop.Equals, owningTable);
      for (int i = 0; i < matchOps.size(); i++) {
        StatelessMatchOperator op = matchOps.get(i);
        if (i < getNumActiveOps()) {
          op.filter(query, inputParams[i]);
        } else {
          GWISimpleQueryBuilderCoreEnhancement.compare(query, op.getColumnName(), Relop.Equals, null);
        }
      }
      List<OrderedPersistenceAdapter> results = new ArrayList<OrderedPersistenceAdapter>();
      for (Object bean : query.select()) {
        results.add(new OrderedPersistenceElement.OrderedPersistenceWrapper((KeyableBean) bean, def));
      }
      // This in-memory pass applies only the active ops, each with its own input value, and stops
      // early once no rows remain.
      for (int i = 0; i < getNumActiveOps() && !results.isEmpty(); i++) {
        results = matchOps.get(i).filter(results, inputParams[i], false);
      }
      factors = extractFactors(def, results, factorCodes, inputParams);
      if (factors != null) {
        break;
      }
      relaxQuery();
    }

    // Reached only when every pass found nothing; after the warning, callers get an empty map
    // rather than null.
    if (factors == null) {
      RateBook book = baseRateTable == null ? null : baseRateTable.getRateBook();
      PCLoggerCategory.RTM.warn("No results found for Rate Table Query [book=" + (book == null ? null : book.getDisplayName())
          + "; table=" + (baseRateTable == null ? null : baseRateTable.getDisplayName()) + "; params=" + CoreArrayEnhancement.join(inputParams, ",") + "]");
      return new HashMap<String, Object>();
    }
    return factors;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
