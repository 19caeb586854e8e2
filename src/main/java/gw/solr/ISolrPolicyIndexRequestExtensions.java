/*
 * Extension point that returns the set of effective dates to index for a policy period; begin$
 * initializes the Gosu class path.
 */
package gw.solr;

import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;
import java.util.Set;

public interface ISolrPolicyIndexRequestExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  Set<Date> effDatesForPeriod(PolicyPeriod period);
}
