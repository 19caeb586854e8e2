package com.elnovio.pc.domain.riskassessment;

import entity.RiskAssessmentResult;

import gw.lang.PublishInGosu;

/**
 * Published to Gosu so that rules and scripts can copy assessment data from one result to another.
 */
@PublishInGosu
public interface RiskAssessmentResultPublicMethods {

  /**
   * For a given specified other RiskAssessmentResult copy all its data into
   * this RiskAssessmentResult
   */
  public void copyRiskAssessmentData(RiskAssessmentResult riskAssessment);
}
