/*
 * Extension point that builds the index document for one pairing of policy period and contact;
 * begin$ initializes the Gosu class path.
 */
package gw.solr;

import entity.Contact;
import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.solr.request.AbstractIndexDocument;

public interface ISolrPolicyIndexDocumentExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  AbstractIndexDocument createDocument(PolicyPeriod period, Contact contact);
}
