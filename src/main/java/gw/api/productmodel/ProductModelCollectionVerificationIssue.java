/*
 * Groups verification issues under one product model object and a label, so a parent issue can
 * carry the child issues found beneath it. Children are kept in insertion order with duplicates
 * dropped according to their equals. They are printed as a numbered, indented list after the
 * parent line and summed recursively into the warning and error totals. Equality and the hash
 * cover level, message, object, label and the child set.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang.ObjectUtils;

public class ProductModelCollectionVerificationIssue extends ProductModelVerificationIssueBase {
  
  private ProductModelClass _productModelObject;
  private String _label;
  private LinkedHashSet<ProductModelVerificationIssue> _childIssues;

  public ProductModelCollectionVerificationIssue(IssueLevel issueLevel, ProductModelClass obj, String label, String issue) {
    super(issueLevel, issue);
    _productModelObject = obj;
    _label = label;
    _childIssues = new LinkedHashSet<ProductModelVerificationIssue>();
  }
  
  /**
   * The cast requires the stored object to be a ProductModelObjectBase or null; any other
   * ProductModelClass throws ClassCastException here, including when this is called from
   * getPropertiesXml.
   */
  public ProductModelObjectBase getProductModelObject() {
    return (ProductModelObjectBase) _productModelObject;
  }

  public String getLabel() {
    return _label;
  }
  
  public void addChildIssue(ProductModelVerificationIssue childIssue) {
    _childIssues.add(childIssue);
  }

  /**
   * Returns a fresh list each call, so callers editing it do not change the stored children.
   */
  public List<ProductModelVerificationIssue> getChildIssues() {
    return new ArrayList<ProductModelVerificationIssue>(_childIssues);
  }

  @Override
  public String formatForConsole() {
    StringBuilder buf = new StringBuilder();
    if (_productModelObject != null) {
      buf.append(_productModelObject.getDisplayName()).append(" ");
    }
    // With object "Line A", label "Coverages" and issue "Missing", the header is "Line A
    // [Coverages] : - Missing". It always ends in a newline, even when there are no children.
    buf.append("[").append(getLabel()).append("] : - ").append(_issue).append("\n");

    int index = 0;
    for (ProductModelVerificationIssue issue : _childIssues) {
      // Pre-increment numbers children from 1. A newline separates children but does not follow
      // the last, so two children give "  [1] WARNING …" and "  [2] ERROR …" with one line break
      // between them.
      buf.append("  [").append(++index).append("] ").append(issue.getIssueLevel()).append(" ").append(issue.formatForConsole());
      if (index < _childIssues.size()) {
        buf.append("\n");
      }
    }
    return buf.toString();
  }

  @Override
  public int getWarnings() {
    // The total adds this issue's own level to each child's recursive total. For example, an ERROR
    // parent with two WARNING children reports 2 warnings and 1 error.
    int count = (getIssueLevel() == IssueLevel.WARNING) ? 1 : 0;
    for (ProductModelVerificationIssue issue : getChildIssues()) {
      count += issue.getWarnings();
    }
    return count;
  }

  @Override
  public int getErrors() {
    int count = (getIssueLevel() == IssueLevel.ERROR) ? 1 : 0;
    for (ProductModelVerificationIssue issue : getChildIssues()) {
      count +=  issue.getErrors();
    }
    return count;
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    PLXMLNode properties = super.getPropertiesXml();
    if (getLabel() != null) {
      properties.addChild(makeXmlNode("Label", getLabel()));
    }
    if (getProductModelObject() != null) {
      properties.addChild(makeXmlNode("ProductModelObject", getProductModelObject().getDisplayName()));
    }
    return properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductModelCollectionVerificationIssue)) return false;

    ProductModelCollectionVerificationIssue other = (ProductModelCollectionVerificationIssue) o;

    if (!ObjectUtils.equals(_issueLevel, other._issueLevel)) return false;
    if (!ObjectUtils.equals(_issue, other._issue)) return false;
    if (!ObjectUtils.equals(_productModelObject, other._productModelObject)) return false;
    if (!ObjectUtils.equals(_label, other._label)) return false;
    // Child sets are compared as sets, so two issues holding the same children in different
    // insertion orders are equal. The set hash below is likewise independent of order.
    if (!ObjectUtils.equals(_childIssues, other._childIssues)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = ObjectUtils.hashCode(_issueLevel);
    result = 29 * result + ObjectUtils.hashCode(_issue);
    result = 29 * result + ObjectUtils.hashCode(_productModelObject);
    result = 29 * result + ObjectUtils.hashCode(_label);
    result = 29 * result + ObjectUtils.hashCode(_childIssues);
    return result;
  }
}
