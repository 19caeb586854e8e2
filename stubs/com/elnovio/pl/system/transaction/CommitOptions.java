// Stand-in for the host platform's CommitOptions: only the members this code base calls.
package com.elnovio.pl.system.transaction;

public class CommitOptions {
  public void setAllowReadOnlyBeanChanges(boolean b) {
  }

  public void setIgnoreMessageGeneration(boolean b) {
  }

  public void setValidationOption(Object o) {
  }
}
