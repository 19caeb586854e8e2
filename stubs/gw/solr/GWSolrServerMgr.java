// Stand-in for the host platform's GWSolrServerMgr: only the members this code base calls.
package gw.solr;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrServer;

public class GWSolrServerMgr {
  public static SolrServer findServer(String s) {
    return null;
  }

  public static SolrClient findSolrClient(String s) {
    return null;
  }
}
