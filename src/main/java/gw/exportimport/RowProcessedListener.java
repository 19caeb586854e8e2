/*
 * Progress callback for row processing. It is told the total row count through maxRowsCalculated
 * and is notified through rowProcessed for each row.
 */
package gw.exportimport;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface RowProcessedListener extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public void maxRowsCalculated(int count);

  public void rowProcessed();
}
