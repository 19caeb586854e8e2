package gw.solr;

import entity.Address;
import entity.Contact;
import entity.PolicyAddress;
import entity.PolicyPeriod;

import gw.solr.mapper.BuildDate;
import gw.solr.request.AbstractIndexDocument;

/**
 * The index document of a policy period's slice: the period by its unique key (urn) and period
 * ID, the slice date, policy and account numbers, producer code, the policy address's postal code
 * and the primary named insured contact. Its id is the unique key and the slice date, so each
 * slice of a period is a document of its own.
 */
public class SolrPolicyIndexDocument extends AbstractIndexDocument {

  public SolrPolicyIndexDocument(PolicyPeriod period, Contact contact) {
    setField("id", idOf(period));
    setField("urn", period.getSolrUniqueKey());
    setField("periodId", period.getPeriodId() == null ? null : String.valueOf(period.getPeriodId().getValue()));
    setField("sliceDate", period.getSliceDate());
    setField("policyNumber", period.getPolicyNumber());
    setField("accountNumber", period.getPolicy().getAccount().getAccountNumber());
    setField("producerCode", period.getProducerCodeOfRecord() == null ? null : period.getProducerCodeOfRecord().getCode());
    PolicyAddress policyAddress = period.getPolicyAddress();
    Address address = policyAddress == null ? null : policyAddress.getAddress();
    setField("postalCode", address == null ? null : address.getPostalCode());
    if (contact != null) {
      setField("contactId", contact.getPublicID());
      setField("insuredName", contact.getDisplayName());
    }
  }

  /** The id of the document of the period's slice. */
  public static String idOf(PolicyPeriod period) {
    return period.getSolrUniqueKey() + "@" + BuildDate.DATE_PARSER.get().format(period.getSliceDate());
  }
}
