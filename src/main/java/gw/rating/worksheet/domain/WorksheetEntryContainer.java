package gw.rating.worksheet.domain;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

public interface WorksheetEntryContainer extends IGosuClassObject {

  // Initializes the Gosu class path when the interface is loaded
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * WorksheetEntry returns its own list, not a copy, so changes to it change the tree.
   */
  List<WorksheetEntry> getWorksheetEntries();

}
