// Stand-in for the host platform's PLXMLNode: only the members this code base calls.
package gw.xml.parser2;

import entity.EffDated;
import gw.api.diff.schema.AbstractDiffTreeElement;
import java.io.Serializable;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import javax.xml.namespace.QName;

public class PLXMLNode implements EffDated {
  protected PLXMLNode() {
  }

  public PLXMLNode(Serializable serializable) {
  }

  public void addChild(PLXMLNode plxmlNode) {
  }

  public String asUTFString() {
    return null;
  }

  public String getAttributeValue(Object o) {
    return null;
  }

  public Object getAttributes() {
    return null;
  }

  public PLXMLNode getChildElement(QName qName) {
    return null;
  }

  public List getChildList(XMLChildListDeclaration<? extends AbstractDiffTreeElement> xmlChildListDeclaration) {
    return null;
  }

  public List getChildren() {
    return null;
  }

  public String getElementName() {
    return null;
  }

  public String getLocation() {
    return null;
  }

  public Object getNodeValueObject() {
    return null;
  }

  public int getNumChildren() {
    return 0;
  }

  public PLXMLNode getParent() {
    return null;
  }

  public Object getQName() {
    return null;
  }

  public Object getRoot() {
    return null;
  }

  public String getText() {
    return null;
  }

  protected void onValidateSchema(SchemaValidationResults results) {
  }

  public void removeChildElement(PLXMLNode plxmlNode) {
  }

  public void setAttributeValue(String s, Object o) {
  }

  public void setComment(String s) {
  }

  public void setText(String s) {
  }

  public SchemaValidationResults validateSchema() {
    return null;
  }

  public void writeTo(GZIPOutputStream gzipOutputStream) {
  }
}
