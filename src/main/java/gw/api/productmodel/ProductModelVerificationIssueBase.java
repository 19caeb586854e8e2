/*
 * Holds the level and text shared by issues and supplies defaults: one warning or one error
 * depending on the level, and a Properties XML node. That node's children record the concrete
 * class name, text, level and counts. Subclasses that add properties call the XML method and
 * append to its result. The counts it writes come from the count methods, which subclasses may
 * override.
 */
package gw.api.productmodel;

import gw.xml.parser2.PLXMLNode;

import javax.xml.namespace.QName;

/**
 * Base class for all product model verification issues
 */
public abstract class ProductModelVerificationIssueBase implements ProductModelVerificationIssue {
  protected IssueLevel _issueLevel;
  protected String _issue;

  public ProductModelVerificationIssueBase(IssueLevel issueLevel, String issue) {
    _issueLevel = issueLevel;
    _issue = issue;
  }

  @Override
  public IssueLevel getIssueLevel() {
    return _issueLevel;
  }

  @Override
  public String getIssue() {
    return _issue;
  }

  @Override
  public int getWarnings() {
    return getIssueLevel() == IssueLevel.WARNING ? 1 : 0;
  }

  @Override
  public int getErrors() {
    return getIssueLevel() == IssueLevel.ERROR ? 1 : 0;
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    PLXMLNode properties = makeXmlNode("Properties");
    properties.addChild(makeXmlNode("IssueClass", getClass().getSimpleName()));
    properties.addChild(makeXmlNode("Issue", getIssue()));
    // name() throws if the level is null, so every issue needs a level.
    properties.addChild(makeXmlNode("IssueLevel", getIssueLevel().name()));
    properties.addChild(makeXmlNode("Warnings", Integer.toString(getWarnings())));
    properties.addChild(makeXmlNode("Errors", Integer.toString(getErrors())));
    return properties;
  }

  protected PLXMLNode makeXmlNode(String elementName) {
    return makeXmlNode(elementName, null);
  }

  protected PLXMLNode makeXmlNode(String elementName, String text) {
    PLXMLNode node = new PLXMLNode(new QName(elementName));
    if (text != null) {
      node.setText(text);
    }
    return node;
  }
}
