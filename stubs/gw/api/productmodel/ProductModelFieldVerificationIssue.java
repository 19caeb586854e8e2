// Stand-in for the host platform's ProductModelFieldVerificationIssue: only the members this code base calls.
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import gw.xml.parser2.PLXMLNode;

public class ProductModelFieldVerificationIssue implements ProductModelVerificationIssue {
  public ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel issueLevel, ProductModelClass productModelClass, Object o, String s) {
  }

  public String formatForConsole() {
    return null;
  }

  public int getErrors() {
    return 0;
  }

  public String getIssue() {
    return null;
  }

  public ProductModelVerificationIssue.IssueLevel getIssueLevel() {
    return null;
  }

  public ProductModelObjectBase getProductModelObject() {
    return null;
  }

  public PLXMLNode getPropertiesXml() {
    return null;
  }

  public int getWarnings() {
    return 0;
  }
}
