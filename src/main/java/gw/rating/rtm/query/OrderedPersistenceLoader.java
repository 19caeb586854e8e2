/*
 * Declares one operation that loads a rate table's rows as OrderedPersistenceAdapter values;
 * DatabaseRowLoader implements it with a database query.
 */
package gw.rating.rtm.query;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;

public interface OrderedPersistenceLoader extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  java.util.List<OrderedPersistenceAdapter> loadRows( entity.RateTable table ) ;
}
