// Stand-in for the host platform's CalcRoutine: only the members this code base calls.
package gw.rating.flow.domain;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import gw.lang.reflect.gs.IGosuClassObject;

public class CalcRoutine {
  public static String RATE_BOOK_SYMBOL;

  public static CalcRoutine create(CalcRoutineDefinition calcRoutineDefinition) {
    return null;
  }

  public static IGosuClassObject getCache() {
    return null;
  }

  public static CalcRoutineCacheInfo getCacheInfo() {
    return null;
  }

  public String getExpression() {
    return null;
  }

  public String getPatternCode() {
    return null;
  }

  public RateBook[] getRateBooks() {
    return null;
  }

  public Object getStatementsCount() {
    return null;
  }

  public Object getUpdateTime() {
    return null;
  }
}
