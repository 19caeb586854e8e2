// Stand-in for the host platform's ConfigParser: only the members this code base calls.
package com.elnovio.commons.xml.parser;

import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;
import gw.xml.parser2.BaseAbstractNode;
import java.io.File;

public class ConfigParser {
  public BaseAbstractNode makeChildElement(String qName) {
    return null;
  }

  public AbstractNode parse(File file1, File file2, String s, Object o) {
    return null;
  }
}
