package gw.solr.request;

import org.apache.solr.client.solrj.SolrClient;

/**
 * A request to the search server that an event's message carries: send hands what it gathered to
 * the server and commits it.
 */
public interface IMessageRequest {

  void send(SolrClient client) throws Exception;
}
