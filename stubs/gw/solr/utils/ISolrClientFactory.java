// Stand-in for the host platform's ISolrClientFactory: only the members this code base calls.
package gw.solr.utils;

public interface ISolrClientFactory {
}
