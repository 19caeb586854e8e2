// Stand-in for the host platform's PolicyTermRestoreRequestInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PolicyTermRestoreRequestInternal {
  public Object getPolicyTermID() {
    return null;
  }
}
