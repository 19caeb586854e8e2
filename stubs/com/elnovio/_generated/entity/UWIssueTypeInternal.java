// Stand-in for the host platform's UWIssueTypeInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class UWIssueTypeInternal {
  public entity.UWRule getUWRule() {
    return null;
  }
}
