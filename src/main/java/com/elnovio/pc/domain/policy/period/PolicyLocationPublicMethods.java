/*
 * Declares domain-visible methods of the PolicyLocation entity, published to Gosu: upkeep of
 * territory codes, a per-line territory code lookup, building numbering setup, an in-use test and
 * access to an associated risk assessment temp store.
 */
package com.elnovio.pc.domain.policy.period;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.entity.DoesNotValidateOnCommit;

import entity.OutboundLocationRiskAssessmentTempStore;
import entity.TerritoryCode;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

import java.util.List;

/**
 * Public domain methods on the PolicyLocation entity.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface PolicyLocationPublicMethods extends DoesNotValidateOnCommit {


  void updateTerritoryCodes();

  List<TerritoryCode> getTerritoryCodesForLine( PolicyLinePattern policyLinePattern );

  /**
   * Unlike the other methods here, this one needs the caller to pass the Bundle the sequence is
   * set up in.
   */
  void initializeBuildingAutoNumberSequence( Bundle bundle );

  boolean isInUse();

  OutboundLocationRiskAssessmentTempStore getAssociatedLocationRiskAssessmentTempStore();
}
