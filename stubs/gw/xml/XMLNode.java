// Stand-in for the host platform's XMLNode: an XML document read from a file.
package gw.xml;

import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.PLXMLParser;
import java.io.File;

public class XMLNode {
  private final PLXMLNode _root;

  private XMLNode(PLXMLNode root) {
    _root = root;
  }

  public static XMLNode parse(File file) {
    return new XMLNode(new PLXMLParser<PLXMLNode>(new SimpleXMLNodeFactory()).parseFile(file));
  }

  public int getNumChildren() {
    return _root.getNumChildren();
  }
}
