// Stand-in for the host platform's RateFactor: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.RateFactorPatternBase;
import java.math.BigDecimal;

/**
 * RateFactor keeps its assessment, modifier and pattern code in StandInFieldStore, while minimum,
 * maximum, pattern and factor type go to the RateFactorPublicMethods object from StandInDelegates.
 */
public class RateFactor extends com.elnovio._generated.entity.RateFactorInternal implements KeyableBean {
  public static final EntityTypeReference<RateFactor> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateFactor");
  public BigDecimal getAssessment() {
    return (BigDecimal) StandInFieldStore.get(this, "Assessment");
  }

  public java.math.BigDecimal getMaximum() {
    return ((com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods")).getMaximum();
  }

  public java.math.BigDecimal getMinimum() {
    return ((com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods")).getMinimum();
  }

  public Modifier getModifier() {
    return (Modifier) StandInFieldStore.get(this, "Modifier");
  }

  public gw.api.productmodel.RateFactorPatternBase getPattern() {
    return ((com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods")).getPattern();
  }

  public String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }

  public typekey.RateFactorType getRateFactorType() {
    return ((com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods")).getRateFactorType();
  }

  public void setAssessment(BigDecimal bigDecimal) {
    StandInFieldStore.set(this, "Assessment", bigDecimal);
  }

  public void setPattern(gw.api.productmodel.RateFactorPatternBase rateFactorPatternBase) {
    ((com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods")).setPattern(rateFactorPatternBase);
  }
}
