// Stand-in for the host platform's GWSolrServerMgr: the search servers registered by document type.
package gw.solr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrServer;

public class GWSolrServerMgr {
  private static final Map<String, SolrServer> SERVERS = new ConcurrentHashMap<>();

  /** Registers an in-memory search server for the document type, unless it has one. */
  public static void register(String docType) {
    SERVERS.computeIfAbsent(docType, t -> new InMemorySolrServer());
  }

  public static void unregisterAll() {
    SERVERS.clear();
  }

  /** The server of the document type, or null where none is registered. */
  public static SolrServer findServer(String s) {
    return SERVERS.get(s);
  }

  public static SolrClient findSolrClient(String s) {
    return SERVERS.get(s);
  }
}
