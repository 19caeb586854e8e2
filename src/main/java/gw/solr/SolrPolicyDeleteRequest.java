package gw.solr;

import entity.Contact;
import entity.PolicyPeriod;

import gw.solr.utils.SolrIndexContext;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.request.AbstractUpdateRequest;
import org.apache.solr.client.solrj.request.UpdateRequest;

/**
 * Deletes the index documents of policy periods: every document of a period, or only the one of
 * the period's slice; or the documents of a contact's periods.
 */
public class SolrPolicyDeleteRequest implements ISolrPolicyDeleteRequest {
  private final UpdateRequest _update = new UpdateRequest();

  @Override
  public void processPeriod(PolicyPeriod period, SolrIndexContext context, boolean slice) {
    if (slice) {
      _update.deleteById(SolrPolicyIndexDocument.idOf(period));
    } else {
      _update.deleteByQuery("urn:\"" + period.getSolrUniqueKey() + "\"");
    }
  }

  @Override
  public void processContact(Contact contact, SolrIndexContext context) {
    _update.deleteByQuery("contactId:\"" + contact.getPublicID() + "\"");
  }

  @Override
  public void send(SolrClient client) throws Exception {
    _update.setAction(AbstractUpdateRequest.ACTION.COMMIT, false, false);
    _update.process(client);
  }

  public static class Factory implements ISolrPolicyDeleteRequestFactory {
    @Override
    public ISolrPolicyDeleteRequest newInstance() {
      return new SolrPolicyDeleteRequest();
    }
  }
}
