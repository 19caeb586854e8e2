package gw.rating.worksheet.domain;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

/**
 * Anything whose operand list can be walked or extended with WorksheetOperandContainerEnhancement.
 */
public interface WorksheetOperandContainer extends IGosuClassObject {
  // initializes the Gosu class path when the interface is loaded
  boolean begin$ = begin$();

  /**
   * Interfaces cannot have static blocks, so the field initializer calls this instead.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public abstract List<WorksheetOperand> getWorksheetOperands();
}
