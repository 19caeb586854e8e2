/*
 * Creates TransactionFinder objects; the begin$ constant makes GosuClassPathThing.init run when
 * this interface is initialized.
 */
package gw.api.domain.financials;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface TransactionFinderFactory extends IGosuClassObject {

  public static final boolean begin$ = begin$(); 
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
  TransactionFinder newInstance();
}
