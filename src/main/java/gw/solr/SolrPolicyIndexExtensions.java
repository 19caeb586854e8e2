package gw.solr;

import entity.Contact;
import entity.PolicyPeriod;

import gw.solr.request.AbstractIndexDocument;

import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

/**
 * What a period's index request indexes: a document for each slice of the period, from each
 * effective date of the period within its term.
 */
public class SolrPolicyIndexExtensions implements ISolrPolicyIndexRequestExtensions, ISolrPolicyIndexDocumentExtensions {

  @Override
  public Set<Date> effDatesForPeriod(PolicyPeriod period) {
    Set<Date> dates = new TreeSet<>();
    for (Object date : period.getAllEffectiveDates()) {
      if (!((Date) date).before(period.getPeriodStart()) && ((Date) date).before(period.getPeriodEnd())) {
        dates.add((Date) date);
      }
    }
    return dates;
  }

  @Override
  public AbstractIndexDocument createDocument(PolicyPeriod period, Contact contact) {
    return new SolrPolicyIndexDocument(period, contact);
  }
}
