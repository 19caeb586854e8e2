// Stand-in for the host platform's TransformerNode: only the members this code base calls.
package com.elnovio.solr.config;

import org.w3c.dom.Element;

/**
 * Pairs an element with an evaluator; create rejects a null element.
 */
public class TransformerNode {
  private final Element _element;
  private final Evaluator _evaluator;

  private TransformerNode(Element element, Evaluator evaluator) {
    _element = element;
    _evaluator = evaluator;
  }

  public static TransformerNode create(Element element, Evaluator evaluator) {
    if (element == null) {
      throw new IllegalArgumentException("No transformer configuration element");
    }
    return new TransformerNode(element, evaluator);
  }

  public Element getElement() {
    return _element;
  }

  public Evaluator getEvaluator() {
    return _evaluator;
  }
}
