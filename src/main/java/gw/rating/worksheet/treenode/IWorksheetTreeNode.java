/*
 * Marker interface for worksheet tree nodes, whose begin$ constant calls GosuClassPathThing.init()
 * when the interface initializes.
 */
package gw.rating.worksheet.treenode;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IWorksheetTreeNode extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
}
