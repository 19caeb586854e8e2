// Stand-in for the host platform's Modifier: only the members this code base calls.
package entity;

import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import typekey.Jurisdiction;

public class Modifier implements BundleProvider, KeyableBean {
  public static DynamicEntityPropertyInfoReference BOOLEANMODIFIER_DYNPROP;
  public static DynamicEntityPropertyInfoReference DATEMODIFIER_DYNPROP;
  public static DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP;
  public static DynamicEntityPropertyInfoReference RATEMODIFIER_DYNPROP;
  public static EntityTypeReference<Modifier> TYPE;
  public static DynamicEntityPropertyInfoReference TYPEKEYMODIFIER_DYNPROP;

  public Collection<? extends Object> checkRateFactorsAgainstProductModel(Modifiable modifiable) {
    return null;
  }

  public Object getDataType() {
    return null;
  }

  public Date getDateModifier() {
    return null;
  }

  public Date getEffectiveDate() {
    return null;
  }

  public Object getExpirationDate() {
    return null;
  }

  public BigDecimal getMaximum() {
    return null;
  }

  public BigDecimal getMinimum() {
    return null;
  }

  public Object getModifierType() {
    return null;
  }

  public PolicyLinePattern getPattern() {
    return null;
  }

  public String getPatternCode() {
    return null;
  }

  public RateFactor[] getRateFactors() {
    return null;
  }

  public BigDecimal getRateModifier() {
    return null;
  }

  public Date getReferenceDateInternal() {
    return null;
  }

  public Jurisdiction getState() {
    return null;
  }

  public String getTypeKeyModifier() {
    return null;
  }

  public Boolean isBooleanModifier() {
    return null;
  }

  public boolean isScheduleRate() {
    return false;
  }

  public void removeFromRateFactors(RateFactor rateFactor) {
  }

  public void setBooleanModifier(boolean b) {
  }

  public void setEffectiveDate(Date date) {
  }

  public void setEligible(boolean b) {
  }

  public void setExpirationDate(Date date) {
  }

  public void setRateModifier(BigDecimal bigDecimal) {
  }

  public void setState(Jurisdiction jurisdiction) {
  }

  public void updateRateModifierFromRateFactors() {
  }
}
