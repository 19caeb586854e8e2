// Stand-in for the host platform's UWIssueTypeInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface UWIssueTypeInternal {
  default entity.UWRule getUWRule() {
    return (entity.UWRule) ((entity.KeyableBean) this).getFieldValue("UWRule");
  }
}
