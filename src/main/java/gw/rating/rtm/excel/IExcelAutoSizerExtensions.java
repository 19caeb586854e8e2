package gw.rating.rtm.excel;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import org.apache.poi.xssf.usermodel.XSSFSheet;

public interface IExcelAutoSizerExtensions extends IGosuClassObject {

  // Ensures the Gosu class path is initialized when the interface is loaded
  boolean begin$ = begin$();

  /**
   * Returns true only so its result can initialise the begin$ field.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  int getTABLE_AUTO_SIZE_THRESHOLD();
  
  void autoSizeForLargeRateTables(XSSFSheet activeSheet);

}
