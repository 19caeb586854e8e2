/*
 * Sets up PCSolrServerMgr, starts it, and checks that the policy Solr client can index a document
 * and find it by producer code, while no client exists under contact. The manager is stopped in a
 * finally block, so a failed assertion does not leave it running.
 */
package com.elnovio.pc.system.solr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pl.system.dependency.PLDependencies;

import gw.api.system.PCDependenciesGateway;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.common.SolrInputDocument;
import org.junit.jupiter.api.Test;

class PCSolrServerMgrTest {

  @Test
  void startingMakesThePolicySearchServerAvailable() throws Exception {
    PCSolrServerMgr.init();
    PLDependencies.getSolrServerMgr().start();
    try {
      SolrClient policy = PCDependenciesGateway.findSolrClient("policy");
      SolrInputDocument doc = new SolrInputDocument();
      doc.addField("id", "pc:1");
      doc.addField("producerCode", "PC-100");
      policy.add(doc);

      // The OR query matches the stored PC-100, so exactly one document is found.
      assertEquals(1, policy.query(new SolrQuery("producerCode:(PC-100 OR PC-200)")).getResults().getNumFound());
      assertNull(PCDependenciesGateway.findSolrClient("contact"));
    } finally {
      PLDependencies.getSolrServerMgr().stop();
    }
  }
}
