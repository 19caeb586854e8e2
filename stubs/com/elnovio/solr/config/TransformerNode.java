// Stand-in for the host platform's TransformerNode: only the members this code base calls.
package com.elnovio.solr.config;

import org.w3c.dom.Element;

public class TransformerNode {
  public static TransformerNode create(Element element, Evaluator evaluator) {
    return null;
  }
}
