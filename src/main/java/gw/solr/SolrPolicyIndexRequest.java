package gw.solr;

import entity.Contact;
import entity.PolicyPeriod;
import entity.PolicyPriNamedInsured;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.solr.utils.SolrIndexContext;

import java.util.Date;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.request.AbstractUpdateRequest;
import org.apache.solr.client.solrj.request.UpdateRequest;

/**
 * Indexes policy periods. A period's documents are replaced by one for each date its index
 * request extensions name: the document its document extensions make from the period's slice on
 * that date and the slice's primary named insured contact. A contact's periods are those whose
 * primary named insured it is. The old documents are deleted before the new ones are added.
 */
public class SolrPolicyIndexRequest implements ISolrPolicyIndexRequest {
  private final UpdateRequest _deletes = new UpdateRequest();
  private final UpdateRequest _adds = new UpdateRequest();

  @Override
  public void processPeriod(PolicyPeriod period, SolrIndexContext context) {
    _deletes.deleteByQuery("urn:\"" + period.getSolrUniqueKey() + "\"");
    for (Date date : PCExtensionInterfacesEnhancement.getISolrPolicyIndexRequestExtensions().effDatesForPeriod(period)) {
      PolicyPeriod slice = period.getSlice(date);
      PolicyPriNamedInsured insured = slice.getPrimaryNamedInsured();
      Contact contact = insured == null ? null : insured.getAccountContactRole().getAccountContact().getContact();
      _adds.add(PCExtensionInterfacesEnhancement.getISolrPolicyIndexDocumentExtensions().createDocument(slice, contact).toSolrInputDocument());
    }
  }

  @Override
  public void processContact(Contact contact, SolrIndexContext context) {
    Query<PolicyPeriod> periods = Queries.createQuery(PolicyPeriod.TYPE.get());
    periods.compare(PolicyPeriod.PNICONTACTDENORM_PROP.get(), Relop.Equals, contact);
    for (PolicyPeriod period : periods.select()) {
      processPeriod(period, context);
    }
  }

  @Override
  public void send(SolrClient client) throws Exception {
    if (_deletes.getDeleteQuery() != null) {
      _deletes.process(client);
    }
    _adds.setAction(AbstractUpdateRequest.ACTION.COMMIT, false, false);
    _adds.process(client);
  }

  public static class Factory implements ISolrPolicyIndexRequestFactory {
    @Override
    public ISolrPolicyIndexRequest newInstance() {
      return new SolrPolicyIndexRequest();
    }
  }
}
