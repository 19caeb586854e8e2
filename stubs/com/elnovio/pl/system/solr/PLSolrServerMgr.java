// Stand-in for the host platform's PLSolrServerMgr: starts the search servers the application names, in memory (see gw.solr.InMemorySolrServer).
package com.elnovio.pl.system.solr;

import com.elnovio.pl.system.dependency.Startable;
import gw.solr.GWSolrServerMgr;

public class PLSolrServerMgr implements Startable {
  /** Makes a search server available for each document type named. */
  public void registerServers(String s) {
    GWSolrServerMgr.register(s);
  }

  @Override
  public void start() throws Exception {
  }

  @Override
  public void stop() throws Exception {
    GWSolrServerMgr.unregisterAll();
  }
}
