package gw.solr.request;

import org.apache.solr.client.solrj.SolrClient;

/**
 * A request to the search server that an event's message carries: what it gathered is handed to
 * the server in one update.
 */
public interface IMessageRequest {

  void send(SolrClient client) throws Exception;
}
