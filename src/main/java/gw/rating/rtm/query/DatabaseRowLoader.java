/*
 * Loads a rate table's factor rows straight from the database and wraps each as an
 * OrderedPersistenceAdapter. loadRows queries the factor-row entity type named by the table's
 * definition and filters it on the table that owns the factors. It then maps each result through
 * CacheKeyableBeanFunction, which reads the requested table from a one-element array it shares
 * with loadRows.
 */
package gw.rating.rtm.query;

import entity.KeyableBean;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.RateTableEnhancement;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.domain.OrderedPersistenceElement;

import java.util.List;

public class DatabaseRowLoader
 implements OrderedPersistenceLoader
{
  static {
    GosuClassPathThing.init();
  }

  /**
   * Resolves entity.KeyableBean in the default module only when the lazy resolver asks for it,
   * giving the element type for both the query and the result list.
   */
  private IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  private IType keyableBeanResultType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  @Override
  public List<OrderedPersistenceAdapter> loadRows(entity.RateTable table ) {
    // holder shared with the mapping function
    entity.RateTable[] tableHolder = {table};
    // A null table yields a null definition and so a null factor-row type.
    RateTableDefinition definition = tableHolder[0] == null ? null : tableHolder[0].getDefinition();
    IEntityType factorRowType = definition == null ? null : RateTableDefinitionEnhancement.getFactorRowEntity(definition);
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::keyableBeanType), factorRowType);
    // The filter uses the table returned by getTableOwningFactors rather than the table passed in,
    // while the mapping still takes its definition from the passed table.
    RateTable owningTable = tableHolder[0] == null ? null : RateTableEnhancement.getTableOwningFactors(tableHolder[0]);
    GWISimpleQueryBuilderCoreEnhancement.compare(query, "RateTable", Relop.Equals, owningTable);
    IQueryBeanResult queryResult = query.select();
    final List result = CoreIterableEnhancement.toList(queryResult, new LazyTypeResolver(this::keyableBeanResultType));
    return CoreIterableEnhancement.map(result, new CacheKeyableBeanFunction(tableHolder));
  }
  public class CacheKeyableBeanFunction extends Function1
  {
      private final entity.RateTable[] tableHolder;

      public CacheKeyableBeanFunction(entity.RateTable[] tables ) {
        tableHolder = tables;
      }

      @Override
      public final Object invoke(final Object o) {
        // Every element must be a KeyableBean; anything else fails here with a ClassCastException.
        KeyableBean b = (KeyableBean) o;
        RateTable rateTable = tableHolder[0];
        return OrderedPersistenceElement.cacheKeyableBean(b, rateTable == null ? null : rateTable.getDefinition());
      }
    }
  @Override
  public IType getIntrinsicType()
    { return GosuRuntimeMethods.getType(this); }
  
}
