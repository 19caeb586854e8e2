// Stand-in for the host platform's RateTableDefinitionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RateTableDefinition;

public class RateTableDefinitionInternal {
  public RateTableDefinition cloneBeanForBundleTransfer() {
    return null;
  }
}
