/*
 * Factory contract for delete requests; the static begin$ field initializes the Gosu class path.
 */
package gw.solr;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface ISolrPolicyDeleteRequestFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  ISolrPolicyDeleteRequest newInstance();
}
