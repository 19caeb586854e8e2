/*
 * Factory contract that creates new Solr search criteria objects; the begin$ field initializes the
 * Gosu class path.
 */
package gw.solr;

import gw.api.solr.SolrSearchCriteria;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface ISolrPolicySearchCriteriaFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  SolrSearchCriteria newInstance();
}
