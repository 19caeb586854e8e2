// Stand-in for the host platform's ProductModelLookupVerificationIssue: only the members this code base calls.
package gw.api.productmodel;

import entity.EffDated;
import gw.lang.reflect.IPropertyInfo;

public class ProductModelLookupVerificationIssue {
  public ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel issueLevel, Boolean booleanValue, Object o, boolean b, EffDated effDated, String s) {
  }

  public ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel issueLevel, Boolean booleanValue, Object o, boolean b, String s1, IPropertyInfo iPropertyInfo, String s2) {
  }
}
