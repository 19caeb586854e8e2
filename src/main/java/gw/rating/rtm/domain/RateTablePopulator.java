package gw.rating.rtm.domain;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.table.RateTableModel;

/**
 * Implementers of this interface are responsible for initializing the rows of a RateTableModel.
 */
public interface RateTablePopulator  extends IGosuClassObject{

  /**
   * Initializing this constant runs the Gosu class path setup when the interface is first
   * initialized. Implementers fill rows; errors are collected rather than thrown.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Populate a RateTableModel as defined by the implementation
   * @param model The model to populate
   * @param details a ErrorCollector to collect error info with
   * @return The populated RateTableModel
   */
  public RateTableModel populate( RateTableModel model,  ErrorCollector details);

  /**
   * Refresh the RateTableModel with more data (if needed)
   * @param model the RateTableModel to refresh
   */
  public void refresh( RateTableModel model);

  /**
   * @return True if the editor should start in Edit mode
   */
  public boolean startInEditMode();

}
