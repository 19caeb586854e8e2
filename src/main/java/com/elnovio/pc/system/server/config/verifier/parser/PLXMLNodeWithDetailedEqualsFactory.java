/*
 * Supplies PLXMLNodeWithDetailedEquals nodes to an XML parser through a single shared instance;
 * each node is built from its qualified name alone.
 */
package com.elnovio.pc.system.server.config.verifier.parser;

import gw.xml.XMLNodeFactory;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class PLXMLNodeWithDetailedEqualsFactory implements XMLNodeFactory<PLXMLNodeWithDetailedEquals>
{
  public static final PLXMLNodeWithDetailedEqualsFactory INSTANCE = new PLXMLNodeWithDetailedEqualsFactory();

  private PLXMLNodeWithDetailedEqualsFactory()
  {
  }

  @Override
  public PLXMLNodeWithDetailedEquals createNode(QName qname, PLXMLNodeWithDetailedEquals parent, Attributes attributes)
  {
    // Parent and attributes are ignored here.
    return new PLXMLNodeWithDetailedEquals(qname);
  }
}
