/*
 * Registers a Solr server manager whose start runs the inherited startup first and then registers
 * the servers named policy, under the same lock.
 */
package com.elnovio.pc.system.solr;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.solr.PLSolrServerMgr;

public class PCSolrServerMgr extends PLSolrServerMgr
{
  public static void init()
  {
    PLDependencies.setSolrServerMgr(new PCSolrServerMgr());
  }

  public PCSolrServerMgr()
  {
  }

  @Override
  public synchronized void start() throws Exception
  {
    super.start();
    registerServers("policy");
  }

}
