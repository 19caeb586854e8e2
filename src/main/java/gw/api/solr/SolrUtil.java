/*
 * Builds a configured digest transformer from XML text: makeDigestTransformer creates the nested
 * subclass, whose configure parses the XML, wraps the root element in a TransformerNode using the
 * no-op evaluator, and passes it to the inherited configure overload.
 */
package gw.api.solr;

import com.elnovio.solr.batchload.Utils;
import com.elnovio.solr.config.Evaluator;
import com.elnovio.solr.config.TransformerNode;
import com.elnovio.solr.pc.batchload.xform.PCDigestTransformer;

import org.w3c.dom.Document;

public class SolrUtil {

  /**
   * Resolves every name to an empty string and returns independent values unchanged.
   */
  private static final Evaluator NOOP_EVALUATOR = new Evaluator() {
    @Override
    public String getResolvedValue(String name) {
      return "";
    }

    @Override
    public String resolveIndependentValue(String name, String value) {
      return value;
    }
  };

  public static class DigestTransformer extends PCDigestTransformer {

    public void configure(String contents) throws Exception {
      Document doc = Utils.parseXml(contents);
      TransformerNode xformNode = TransformerNode.create(doc.getDocumentElement(), NOOP_EVALUATOR);
      configure(xformNode);
    }
  }

  public static DigestTransformer makeDigestTransformer(String initXml) throws Exception {
    DigestTransformer digestTransformer = new DigestTransformer();
    digestTransformer.configure(initXml);
    return digestTransformer;
  }
}
