// Stand-in for the host platform's ReflectiveXMLNodeFactory: makes each element a node of the class named after it in one package.
package gw.xml;

import gw.xml.parser2.PLXMLNode;
import javax.xml.namespace.QName;
import org.xml.sax.Attributes;

public class ReflectiveXMLNodeFactory implements XMLNodeFactory<PLXMLNode> {
  private final String _packageName;
  private String _classSuffix = "";

  public ReflectiveXMLNodeFactory(String packageName) {
    _packageName = packageName;
  }

  public void setClassSuffix(String classSuffix) {
    _classSuffix = classSuffix;
  }

  @Override
  public PLXMLNode createNode(QName qname, PLXMLNode parent, Attributes attributes) {
    String className = _packageName + "." + qname.getLocalPart() + _classSuffix;
    try {
      PLXMLNode node = (PLXMLNode) Class.forName(className).getDeclaredConstructor().newInstance();
      node.setQName(qname);
      return node;
    } catch (ClassNotFoundException e) {
      return new PLXMLNode(qname);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Cannot make " + className, e);
    }
  }
}
