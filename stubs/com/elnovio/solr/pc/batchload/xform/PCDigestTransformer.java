// Stand-in for the host platform's PCDigestTransformer: only the members this code base calls.
package com.elnovio.solr.pc.batchload.xform;

import com.elnovio.solr.config.TransformerNode;

public class PCDigestTransformer {
  private TransformerNode _configuration;

  public void configure(TransformerNode node) {
    _configuration = node;
  }

  public TransformerNode getConfiguration() {
    return _configuration;
  }
}
