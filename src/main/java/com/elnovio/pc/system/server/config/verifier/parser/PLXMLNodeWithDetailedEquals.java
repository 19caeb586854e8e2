package com.elnovio.pc.system.server.config.verifier.parser;

import gw.xml.parser2.PLXMLNode;

import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * An XML node that is equal to another when both have the same element name, attributes, text
 * and children (compared the same way, in order). Verifiers use it to tell which children of two
 * versions of a file are unchanged.
 */
public class PLXMLNodeWithDetailedEquals extends PLXMLNode {

  public PLXMLNodeWithDetailedEquals(QName qname) {
    super(qname);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PLXMLNodeWithDetailedEquals that = (PLXMLNodeWithDetailedEquals) o;
    return Objects.equals(getElementName(), that.getElementName())
        && Objects.equals(getAttributes(), that.getAttributes())
        && Objects.equals(getText(), that.getText())
        && Objects.equals(getChildren(), that.getChildren());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getElementName(), getAttributes(), getText(), getChildren());
  }
}
