// Stand-in for the host platform's UserSearchCriteria: only the members this code base calls.
package entity;

import typekey.UserType;

public class UserSearchCriteria {
  public Object getContact() {
    return null;
  }

  public String getProducerCode() {
    return null;
  }

  public UserType getUserType() {
    return null;
  }
}
