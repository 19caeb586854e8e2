/*
 * Copies another RiskAssessmentResult into the owning bean by walking every entity property of the
 * RiskAssessmentResult type and writing each value onto the owner under the same property name.
 */
package com.elnovio.pc.domain.riskassessment.impl;

import com.elnovio.pc.domain.riskassessment.RiskAssessmentResultPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.RiskAssessmentResult;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;

public class RiskAssessmentResultImpl extends AspectBase implements RiskAssessmentResultPublicMethods {

  public RiskAssessmentResultImpl(Bean owner) {
    super(owner);
  }

  public void copyRiskAssessmentData(RiskAssessmentResult riskAssessmentResult) {
    RiskAssessmentResult.TYPE.get().getEntityProperties().forEachRemaining((IEntityPropertyInfo property) -> {
      // The type's property list supplies the names for both beans, and each value is set exactly
      // as read, with no conversion.
      setFieldValue(property.getName(), riskAssessmentResult.getFieldValue(property.getName()));
    });
  }
}
