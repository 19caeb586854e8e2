package gw.plugin.solr;

import entity.Contact;
import entity.MessageContext;
import entity.PolicyPeriod;

import gw.api.system.PCDependenciesGateway;
import gw.api.system.PCLoggerCategory;
import gw.plugin.Plugins;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.solr.ISolrPolicyDeleteRequest;
import gw.solr.ISolrPolicyIndexRequest;
import gw.solr.request.IMessageRequest;
import gw.solr.utils.SolrIndexContext;

import java.util.Set;

/**
 * Keeps the search server's policy documents in step with the events: a period created or
 * changed, or whose policy address changed (the event's root is the period), is indexed again; a
 * changed contact's periods are indexed again; deleted periods' documents are deleted. Each event
 * makes one request, handed to the server of the search plugin's document type.
 */
public class DefaultSolrMessageTransportPlugin implements ISolrMessageTransportPlugin {

  @Override
  public void handlePeriodCreatedEvent(MessageContext context) {
    indexPeriod((PolicyPeriod) context.getRoot());
  }

  @Override
  public void handlePeriodChangedEvent(MessageContext context) {
    indexPeriod((PolicyPeriod) context.getRoot());
  }

  @Override
  public void handlePeriodDeletedEvent(MessageContext context, Set<PolicyPeriod> deletedPeriods) {
    ISolrPolicyDeleteRequest request = PCExtensionInterfacesEnhancement.getISolrPolicyDeleteRequestFactory().newInstance();
    for (PolicyPeriod period : deletedPeriods) {
      request.processPeriod(period, new SolrIndexContext(), false);
    }
    send(request);
  }

  @Override
  public void handleContactChangedEvent(MessageContext context) {
    ISolrPolicyIndexRequest request = PCExtensionInterfacesEnhancement.getISolrPolicyIndexRequestFactory().newInstance();
    request.processContact((Contact) context.getRoot(), new SolrIndexContext());
    send(request);
  }

  @Override
  public void handlePolicyAddressChangedEvent(MessageContext context) {
    indexPeriod((PolicyPeriod) context.getRoot());
  }

  private void indexPeriod(PolicyPeriod period) {
    ISolrPolicyIndexRequest request = PCExtensionInterfacesEnhancement.getISolrPolicyIndexRequestFactory().newInstance();
    request.processPeriod(period, new SolrIndexContext());
    send(request);
  }

  private void send(IMessageRequest request) {
    String documentType = Plugins.get(ISolrSearchPlugin.class).getDocumentType();
    PCLoggerCategory.SOLR_INDEXING.debug("Sending " + request.getClass().getSimpleName() + " to the " + documentType + " search server");
    try {
      request.send(PCDependenciesGateway.findSolrClient(documentType));
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException("The " + documentType + " search server refused the request", e);
    }
  }
}
