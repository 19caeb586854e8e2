/*
 * Reports one issue text at one level against a collection of product model objects, so a single
 * instance stands for several findings. Console output lists each object's code identifier under
 * the issue text. The XML properties add one node per object's display name under the base
 * properties. The warning or error count equals the collection size when the level matches.
 * Equality and hashing use the level, text and collection together.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

import java.util.Collection;

import org.apache.commons.lang.ObjectUtils;

/**
 * A generic verification issue for use in cases where the verification key/arguments are always the same
 * and the values are one or more ProductModelObjects
 */
public class ProductModelObjectVerificationIssue extends ProductModelVerificationIssueBase {
  /**
   * Formatting, XML and counting all iterate this collection, so the constructor must be given a
   * non-null one or those calls throw.
   */
  private Collection<ProductModelClass> _objects;

  public ProductModelObjectVerificationIssue(IssueLevel issueLevel, String issue, Collection<ProductModelClass> objects) {
    super(issueLevel, issue);
    _objects = objects;
  }

  @Override
  public ProductModelObjectBase getProductModelObject() {
    // Returns null because the issue covers many objects instead of one; the objects are reached
    // through getProductModelObjects.
    return null;
  }

  public Collection<ProductModelClass> getProductModelObjects() {
    return _objects;
  }

  @Override
  public String formatForConsole() {
    StringBuilder sb = new StringBuilder();
    sb.append(_issue).append("\n");
    int index = 0;
    for (ProductModelClass object : _objects) {
      // Pre-increment numbers entries from 1. With two objects at WARNING, the lines read "  [1]
      // WARNING a" and "  [2] WARNING b".
      sb.append("  [").append(++index).append("] ").append(getIssueLevel()).append(" ").append(object.getCodeIdentifier());
      // A newline goes only between entries, so there is no trailing newline. An empty collection
      // yields just the issue text plus one newline.
      if (index < _objects.size()) {
        sb.append("\n");
      }
    }
    return sb.toString();
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    PLXMLNode properties = super.getPropertiesXml();
    PLXMLNode objects = makeXmlNode("ProductModelObjects");
    properties.addChild(objects);
    for (ProductModelClass object : getProductModelObjects()) {
      objects.addChild(makeXmlNode("ProductModelObject", object.getDisplayName()));
    }
    return properties;
  }

  @Override
  public int getWarnings() {
    // Three objects at WARNING count as three warnings, unlike the base class's single count per
    // issue.
    return getIssueLevel() == IssueLevel.WARNING ? getProductModelObjects().size() : 0;
  }

  @Override
  public int getErrors() {
    return getIssueLevel() == IssueLevel.ERROR ? getProductModelObjects().size() : 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProductModelObjectVerificationIssue)) {
      return false;
    }

    ProductModelObjectVerificationIssue other = (ProductModelObjectVerificationIssue) o;

    if (!ObjectUtils.equals(_issueLevel, other._issueLevel)) {
      return false;
    }
    if (!ObjectUtils.equals(_issue, other._issue)) {
      return false;
    }
    if (!ObjectUtils.equals(_objects, other._objects)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = ObjectUtils.hashCode(_issueLevel);
    result = 29 * result + ObjectUtils.hashCode(_issue);
    result = 29 * result + ObjectUtils.hashCode(_objects);
    return result;
  }

}
