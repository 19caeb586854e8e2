/*
 * Records a verification issue about a product model class as a whole, identified only by its
 * class name and not by a model object. It adds the class name to the console text and to the XML
 * properties, counts itself as one warning or one error according to its level, and compares by
 * level, message and class name.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

import org.apache.commons.lang.ObjectUtils;

/**
 * A {@link ProductModelVerificationIssue} for {@link ProductModelClass} objects
 */
public class ProductModelClassVerificationIssue extends ProductModelVerificationIssueBase {

  // Name of the class the issue concerns
  private String _className;

  public ProductModelClassVerificationIssue(IssueLevel issueLevel, String issue, String className) {
    super(issueLevel, issue);
    _className = className;
  }

  @Override
  public ProductModelObjectBase getProductModelObject() {
    // Not applicable
    return null;
  }

  @Override
  public String formatForConsole() {
    StringBuilder sb = new StringBuilder();
    sb.append(_issue);
    // A null class name drops the suffix: with class name Foo the text is "Bad value [class name :
    // Foo]", and without one it is just "Bad value".
    if (_className != null) {
      sb.append(" [class name : ").append(_className).append("]");
    }
    return sb.toString();
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    PLXMLNode properties = super.getPropertiesXml();
    properties.addChild(makeXmlNode("ClassName", _className));
    return properties;
  }

  @Override
  public int getWarnings() {
    // Any level other than WARNING adds nothing here, just as any level other than ERROR adds
    // nothing to getErrors.
    return (getIssueLevel() == IssueLevel.WARNING) ? 1 : 0;
  }

  @Override
  public int getErrors() {
    return (getIssueLevel() == IssueLevel.ERROR) ? 1 : 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductModelClassVerificationIssue)) return false;

    ProductModelClassVerificationIssue other = (ProductModelClassVerificationIssue) o;

    if (!ObjectUtils.equals(_issueLevel, other._issueLevel)) return false;
    if (!ObjectUtils.equals(_issue, other._issue)) return false;
    if (!ObjectUtils.equals(_className, other._className)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = ObjectUtils.hashCode(_issueLevel);
    result = 31 * result + ObjectUtils.hashCode(_issue);
    result = 31 * result + ObjectUtils.hashCode(_className);
    return result;
  }
}
