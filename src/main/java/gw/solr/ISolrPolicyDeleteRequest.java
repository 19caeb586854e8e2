package gw.solr;

import entity.Contact;
import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.solr.request.IMessageRequest;
import gw.solr.utils.SolrIndexContext;

public interface ISolrPolicyDeleteRequest extends IMessageRequest {
  /**
   * Initializing this constant runs the class path init whenever the interface itself is
   * initialized.
   */
  boolean begin$ = begin$();

  // Ensures the Gosu class path is initialized before the interface is used
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  void processPeriod(PolicyPeriod period, SolrIndexContext context, boolean slice);

  void processContact(Contact contact, SolrIndexContext context);
}
