/*
 * Factory contract that turns search criteria into a search request yielding policy result
 * documents; begin$ initializes the Gosu class path.
 */
package gw.solr;

import gw.api.solr.SolrSearchCriteria;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.solr.request.AbstractSearchRequest;

public interface ISolrPolicySearchRequestFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  AbstractSearchRequest<ISolrPolicyResultDocument> newInstance(SolrSearchCriteria criteria);
}
