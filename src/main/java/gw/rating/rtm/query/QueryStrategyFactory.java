/*
 * Picks the query implementation for a rate table from the table's own query strategy. TC_MEMORY
 * gives a StatelessMemoryQuery, TC_DATABASE gives a StatelessDBQuery, and any other value raises a
 * RatingException naming the table code and strategy. The choice is timed under an RTM_LOOKUP
 * profiler frame and logged at trace level.
 */
package gw.rating.rtm.query;

import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.rating.RatingException;
import gw.api.system.PCLoggerCategory;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.statement.SwitchStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import org.slf4j.Logger;

import typekey.FactorQueryStrategy;

public class QueryStrategyFactory implements IGosuClassObject
{
  private static final Logger LOG = PCLoggerCategory.RTM;

  static {
    GosuClassPathThing.init();
  }

  public RatingQuery getFactorQuery(RateTable table) {
    RatingQuery queryStrategy;
    ProfilerFrame frame = Profiler.push(PCProfilerTag.RTM_LOOKUP);
    final FactorQueryStrategy strategy = table == null ? null : table.getQueryStrategy();
    if (SwitchStatementTransformer.areEqual(strategy, FactorQueryStrategy.TC_MEMORY)) {
      queryStrategy = new StatelessMemoryQuery(table);
    } else if (SwitchStatementTransformer.areEqual(strategy, FactorQueryStrategy.TC_DATABASE)) {
      queryStrategy = new StatelessDBQuery(table);
    } else {
      // The frame is popped before throwing so a rejected strategy does not leave it on the
      // profiler stack.
      Profiler.pop(frame);
      RateTableDefinition definition = table == null ? null : table.getDefinition();
      // Each part of the message is null-guarded, so a missing definition or strategy still builds
      // a message instead of raising a NullPointerException.
      throw new RatingException( "Invalid Query Strategy for table " + (definition == null ? null : definition.getTableCode()) + ": " + (strategy == null ? null : CommonServices.getCoercionManager().makeStringFrom(strategy)) );
    }

    // The frame is closed before logging, so the trace call falls outside the profiled span.
    Profiler.pop(frame);
    RateTableDefinition definition = table == null ? null : table.getDefinition();
    LOG.trace( "getFactorQuery(table:" + (definition == null ? null : definition.getTableCode()) + ") strategy: " + CommonServices.getCoercionManager().makeStringFrom(table == null ? null : table.getQueryStrategy()) );
    return queryStrategy;
  }
  @Override
  public IType getIntrinsicType()
    { return GosuRuntimeMethods.getType(this); }
}
