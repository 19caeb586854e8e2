// Stand-in for the host platform's Modifier: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import gw.entity.ILinkPropertyInfo;
import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import typekey.Jurisdiction;

public class Modifier extends com.elnovio._generated.entity.ModifierInternal implements BundleProvider, KeyableBean {
  public static final EntityTypeReference<Modifier> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Modifier");
  /** The link to the modifiable that owns the modifier, which a modifier pattern's owning type is read from. */
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> OWNINGMODIFIABLE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "OwningModifiable");
  public static final DynamicEntityPropertyInfoReference BOOLEANMODIFIER_DYNPROP = new DynamicEntityPropertyInfoReference<>("BooleanModifier", false);
  public static final DynamicEntityPropertyInfoReference DATEMODIFIER_DYNPROP = new DynamicEntityPropertyInfoReference<>("DateModifier", false);
  public static final DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("PatternCode", false);
  public static final DynamicEntityPropertyInfoReference RATEMODIFIER_DYNPROP = new DynamicEntityPropertyInfoReference<>("RateModifier", false);
  public static final DynamicEntityPropertyInfoReference TYPEKEYMODIFIER_DYNPROP = new DynamicEntityPropertyInfoReference<>("TypeKeyModifier", false);

  public java.util.List<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkRateFactorsAgainstProductModel(final entity.Modifiable modifiable) {
    return ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).checkRateFactorsAgainstProductModel(modifiable);
  }

  public typekey.ModifierDataType getDataType() {
    return ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).getDataType();
  }

  public Date getDateModifier() {
    return (Date) StandInFieldStore.get(this, "DateModifier");
  }

  public Date getEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  public java.util.Date getExpirationDate() {
    return (java.util.Date) StandInFieldStore.get(this, "ExpirationDate");
  }

  public java.math.BigDecimal getMaximum() {
    return ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).getMaximum();
  }

  public java.math.BigDecimal getMinimum() {
    return ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).getMinimum();
  }

  public String getModifierType() {
    return ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).getModifierType();
  }

  public gw.api.productmodel.ModifierPatternBase getPattern() {
    return ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).getPattern();
  }

  public String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }

  public RateFactor[] getRateFactors() {
    return StandInFieldStore.array(this, "RateFactors", RateFactor.class);
  }

  public BigDecimal getRateModifier() {
    return (BigDecimal) StandInFieldStore.get(this, "RateModifier");
  }

  public Date getReferenceDateInternal() {
    return (Date) StandInFieldStore.get(this, "ReferenceDateInternal");
  }

  public Jurisdiction getState() {
    return (Jurisdiction) StandInFieldStore.get(this, "State");
  }

  public String getTypeKeyModifier() {
    return (String) StandInFieldStore.get(this, "TypeKeyModifier");
  }

  public Boolean isBooleanModifier() {
    return (Boolean) StandInFieldStore.get(this, "BooleanModifier");
  }

  public boolean isScheduleRate() {
    return ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).isScheduleRate();
  }

  public void removeFromRateFactors(RateFactor rateFactor) {
    StandInFieldStore.removeFrom(this, "RateFactors", rateFactor);
  }

  public void setBooleanModifier(boolean b) {
    StandInFieldStore.set(this, "BooleanModifier", b);
  }

  public void setEffectiveDate(Date date) {
    StandInFieldStore.set(this, "EffectiveDate", date);
  }

  public void setEligible(boolean b) {
    StandInFieldStore.set(this, "Eligible", b);
  }

  public void setExpirationDate(Date date) {
    StandInFieldStore.set(this, "ExpirationDate", date);
  }

  public void setRateModifier(BigDecimal bigDecimal) {
    StandInFieldStore.set(this, "RateModifier", bigDecimal);
  }

  public void setState(Jurisdiction jurisdiction) {
    StandInFieldStore.set(this, "State", jurisdiction);
  }

  public void updateRateModifierFromRateFactors() {
    ((com.elnovio.pc.domain.policy.ModifierPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifierPublicMethods")).updateRateModifierFromRateFactors();
  }
}
