// Stand-in for the host platform's PLSolrServerMgr: only the members this code base calls.
package com.elnovio.pl.system.solr;

public class PLSolrServerMgr {
  public void registerServers(String s) {
  }

  public void start() throws Exception {
  }
}
