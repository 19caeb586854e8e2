/*
 * Search result document that also exposes its URN, period ID and slice date; begin$ initializes
 * the Gosu class path.
 */
package gw.solr;

import gw.api.solr.SolrDocument;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

public interface ISolrPolicyResultDocument extends IGosuClassObject, SolrDocument {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  String getURN();

  String getPeriodID();

  Date getSliceDate();
}
