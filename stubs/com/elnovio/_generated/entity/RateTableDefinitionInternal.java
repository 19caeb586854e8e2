// Stand-in for the host platform's RateTableDefinitionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RateTableDefinition;

public class RateTableDefinitionInternal {
  private final RateTableDefinition _bean;

  public RateTableDefinitionInternal(RateTableDefinition bean) {
    _bean = bean;
  }

  public RateTableDefinition cloneBeanForBundleTransfer() {
    return _bean.cloneBeanForBundleTransfer();
  }
}
