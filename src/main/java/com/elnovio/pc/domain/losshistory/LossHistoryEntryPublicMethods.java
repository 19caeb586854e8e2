/*
 * Declares domain methods on loss history entries that are published to Gosu: reading and setting
 * the entry's policy line pattern, and producing a shallow clone typed as LossHistoryEntry.
 */
package com.elnovio.pc.domain.losshistory;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.LossHistoryEntry;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;

/**
 * Domain methods published on loss history entries.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface LossHistoryEntryPublicMethods
{
  PolicyLinePattern getPolicyLinePattern();

  void setPolicyLinePattern(PolicyLinePattern value);

  LossHistoryEntry shallowClone();
}
