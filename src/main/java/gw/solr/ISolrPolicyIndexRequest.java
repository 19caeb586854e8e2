/*
 * Index request contract with one hook for a policy period and one for a contact, each given the
 * shared SolrIndexContext; begin$ initializes the Gosu class path.
 */
package gw.solr;

import entity.Contact;
import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.solr.request.IMessageRequest;
import gw.solr.utils.SolrIndexContext;

public interface ISolrPolicyIndexRequest extends IMessageRequest {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  void processPeriod(PolicyPeriod period, SolrIndexContext context);

  void processContact(Contact contact, SolrIndexContext context);
}
