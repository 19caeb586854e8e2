/*
 * Declares what a verification issue provides: a level, its text, a related object that may be
 * null, console and XML renderings, and warning and error counts.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

/**
 * Models a single verification issue
 */
public interface ProductModelVerificationIssue {

  public enum IssueLevel {
    INFO,
    WARNING,
    ERROR
  }

  public IssueLevel getIssueLevel();

  public ProductModelObjectBase getProductModelObject();
  public String getIssue();

  public String formatForConsole();

  public int getWarnings();

  public int getErrors();

  public PLXMLNode getPropertiesXml();
}
