// Stand-in for the host platform's RateFactor: only the members this code base calls.
package entity;

import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.RateFactorPatternBase;
import java.math.BigDecimal;

public class RateFactor implements KeyableBean {
  public BigDecimal getAssessment() {
    return null;
  }

  public BigDecimal getMaximum() {
    return null;
  }

  public BigDecimal getMinimum() {
    return null;
  }

  public Modifier getModifier() {
    return null;
  }

  public PolicyLinePattern getPattern() {
    return null;
  }

  public String getPatternCode() {
    return null;
  }

  public Object getRateFactorType() {
    return null;
  }

  public void setAssessment(BigDecimal bigDecimal) {
  }

  public void setPattern(RateFactorPatternBase rateFactorPatternBase) {
  }
}
