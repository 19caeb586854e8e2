/*
 * Assigns a query strategy to each rate table of a rate book by row count: tables at or under the
 * memory threshold get TC_MEMORY and larger ones get TC_DATABASE. The threshold defaults to 1000
 * unless the constructor is given another value.
 */
package gw.rating.rtm.query;

import entity.RateBook;
import entity.RateTable;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.RateTableEnhancement;

import typekey.FactorQueryStrategy;

public class QueryStrategyHandler implements IGosuClassObject
{
  int _memoryThreshold = 1000;

  static {
    GosuClassPathThing.init();
  }

  public QueryStrategyHandler(){}

  public QueryStrategyHandler(int memoryThreshold)
  {
    _memoryThreshold = memoryThreshold;
  }

  public void setTableStrategyFor(RateBook book){
    RateTable[] tables = book == null ? null : book.getRateTables();
    CoreArrayEnhancement.each(tables, new SetStrategyProcedure());
  }
  /**
   * Runs once per table of the book; as an inner class it reaches the enclosing handler's
   * threshold through getStrategyFor.
   */
  public class SetStrategyProcedure extends Procedure1
  {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(final Object o) {
      RateTable rt = (RateTable) o;
      rt.setQueryStrategy(getStrategyFor(rt));
    }
  }

  FactorQueryStrategy getStrategyFor(RateTable table)
  {
    FactorQueryStrategy s;

    // The bound is inclusive: with the default threshold, 1000 rows gives TC_MEMORY and 1001 rows
    // gives TC_DATABASE.
    if (RateTableEnhancement.getNumRows(table) <= _memoryThreshold)
      s = FactorQueryStrategy.TC_MEMORY;
    else
      s = FactorQueryStrategy.TC_DATABASE;

    return s;
  }
  @Override
  public IType getIntrinsicType()
    { return GosuRuntimeMethods.getType(this); }
}
