// Stand-in for the host platform's ProductModelFileVerificationIssue: only the members this code base calls.
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import gw.xml.parser2.PLXMLNode;
import java.util.List;

public class ProductModelFileVerificationIssue implements ProductModelVerificationIssue {
  public ProductModelFileVerificationIssue(ProductModelVerificationIssue.IssueLevel issueLevel, String s, List list) {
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
