// Stand-in for the host platform's FieldValidation: only the members this code base calls.
package gw.api.validation;

import typekey.ValidationIssueType;

public class FieldValidation {
  public void setBadValue(String s) {
  }

  public void setFieldName(String s) {
  }

  public void setReason(String s) {
  }

  public void setRelatedBeanID(Object o) {
  }

  public void setType(ValidationIssueType validationIssueType) {
  }
}
