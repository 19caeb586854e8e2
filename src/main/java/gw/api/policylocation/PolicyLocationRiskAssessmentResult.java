package gw.api.policylocation;

import entity.PolicyLocation;

import java.math.BigDecimal;

/**
 * Risk assessment result for a given policy location.
 */
public interface PolicyLocationRiskAssessmentResult
{
  /**
   * @return the policy location this assessment result is based on
   */
  PolicyLocation getPolicyLocation();

  /**
   * @return the latitude of the geodesic for this policy location
   */
  BigDecimal getLatitude();

  /**
   * @return the longitude of the geodesic for this policy location
   */
  BigDecimal getLongitude();
}
