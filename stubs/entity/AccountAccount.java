// Stand-in for the host platform's AccountAccount: only the members this code base calls.
package entity;

import typekey.AccountRelationshipType;

public class AccountAccount {
  public AccountRelationshipType getRelationshipType() {
    return null;
  }

  public Account getSourceAccount() {
    return null;
  }

  public Account getTargetAccount() {
    return null;
  }

  public void setSourceAccount(Account account) {
  }

  public void setTargetAccount(Account account) {
  }
}
