/*
 * Declares one hook, updateVersion, through which an implementation updates version data of a
 * given rate table model.
 */
package gw.rating.rtm.domain;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.table.RateTableModel;

public interface TableVersioning extends IGosuClassObject {
  boolean begin$ = begin$(); static boolean begin$() { GosuClassPathThing.init(); return true; }
  void updateVersion(RateTableModel tableModel);
}
