/*
 * Registers the lookup-table XML parser so that "Dimension" elements become LookupTableDimension
 * nodes, and every other element name is handled by the base ConfigParser.
 */
package com.elnovio.pc.system.lookuptables;

import com.elnovio.commons.xml.parser.ConfigParser;

import gw.xml.parser2.BaseAbstractNode;

public class LookupTableConfigParser extends ConfigParser {

  @Override
  public BaseAbstractNode makeChildElement(String qName) {
    if ("Dimension".equals(qName))
      return new LookupTableDimension();
    return super.makeChildElement(qName);
  }
}
