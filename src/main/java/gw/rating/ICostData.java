/*
 * Cost-data contract that is also a worksheet entry container, typed by its cost and policy line
 * entities, adding a visitor over keys.
 */
package gw.rating;

import entity.Cost;
import entity.PolicyLine;

import gw.lang.function.IProcedure1;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.plugin.rateflow.CostDataBase;
import gw.rating.worksheet.domain.WorksheetEntryContainer;

public interface ICostData<S extends Cost, V extends PolicyLine> extends CostDataBase, WorksheetEntryContainer {
  /**
   * Its initializer runs init and always yields true.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public void eachKey(IProcedure1 procedure);
}
