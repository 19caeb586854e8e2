package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;

import gw.xml.XMLNodeFactory;
import gw.xml.parser2.PLXMLNode;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Makes a {@link ProductModelNode} for the root element of a product model file; the elements
 * below it stay plain XML nodes of that tree.
 */
public class ProductModelXMLNodeFactory implements XMLNodeFactory<ProductModelNode> {

  @Override
  public ProductModelNode createNode(QName qname, ProductModelNode parent, Attributes attributes) {
    return new ProductModelNode(new PLXMLNode(qname));
  }

  @Override
  public PLXMLNode toXMLNode(ProductModelNode node) {
    return node.getXMLNode();
  }
}
