// Stand-in for the host platform's PCDigestTransformer: only the members this code base calls.
package com.elnovio.solr.pc.batchload.xform;

public class PCDigestTransformer {
}
