// Stand-in for the host platform's SolrIndexContext: only the members this code base calls.
package gw.solr.utils;

public class SolrIndexContext {
}
