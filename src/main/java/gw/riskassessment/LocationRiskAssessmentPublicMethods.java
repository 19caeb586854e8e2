package gw.riskassessment;

import entity.OutboundLocationRiskAssessmentTempStore;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface LocationRiskAssessmentPublicMethods extends IGosuClassObject {
  /**
   * Evaluating this field runs the Gosu classpath initialization. The stored value is always true.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Indicates if the Location properties used for risk assessment have been modified,
   * in which case the location may need to be reassessed.
   */
  boolean hasAssessmentCriteriaChanged(OutboundLocationRiskAssessmentTempStore outboundRiskAssessmentData);
  
}
