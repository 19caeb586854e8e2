/*
 * Factory contract whose newInstance supplies an ITerritoryLookupQueryBuilder; initializing the
 * begin$ constant calls GosuClassPathThing.init.
 */
package gw.lob;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface ITerritoryLookupQueryBuilderFactory extends IGosuClassObject {

  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  ITerritoryLookupQueryBuilder newInstance();
}
