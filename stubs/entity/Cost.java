// Stand-in for the host platform's Cost: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class Cost extends com.elnovio._generated.entity.CostInternal implements Bean, EffDated {
  public static final EntityTypeReference<Cost> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Cost");
  public static final DynamicEntityPropertyInfoReference CHARGEGROUP_DYNPROP = new DynamicEntityPropertyInfoReference<>("Chargegroup", false);
  public static final DynamicEntityPropertyInfoReference CHARGEPATTERN_DYNPROP = new DynamicEntityPropertyInfoReference<>("Chargepattern", false);
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> OVERRIDEAMOUNT_AMT_DYNPROP = new DynamicEntityPropertyInfoReference<>("OverrideAmount_amt", false);
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> OVERRIDETERMAMOUNT_AMT_DYNPROP = new DynamicEntityPropertyInfoReference<>("OverrideTermAmount_amt", false);
  public static final DynamicEntityPropertyInfoReference POLICYFXRATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("PolicyFXRate", false);
  public static final DynamicEntityPropertyInfoReference RATEAMOUNTTYPE_DYNPROP = new DynamicEntityPropertyInfoReference<>("RateAmountType", false);
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> STANDARDAMOUNT_AMT_DYNPROP = new DynamicEntityPropertyInfoReference<>("StandardAmount_amt", false);
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> STANDARDTERMAMOUNT_AMT_DYNPROP = new DynamicEntityPropertyInfoReference<>("StandardTermAmount_amt", false);

  /**
   * This stub always returns null and creates nothing, unlike the platform's Cost, which builds
   * and returns a new transaction for this cost on the given policy period.
   */
  public Transaction createTransaction(PolicyPeriod policyPeriod) {
    return null;
  }

  public String debugString() {
    return ((com.elnovio.pc.domain.financials.CostPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.CostPublicMethods")).debugString();
  }

  public BigDecimal getActualAdjRate() {
    return (BigDecimal) StandInFieldStore.get(this, "ActualAdjRate");
  }

  public MonetaryAmount getActualAmount() {
    return (MonetaryAmount) StandInFieldStore.get(this, "ActualAmount");
  }

  public BigDecimal getActualBaseRate() {
    return (BigDecimal) StandInFieldStore.get(this, "ActualBaseRate");
  }

  public MonetaryAmount getActualTermAmount() {
    return (MonetaryAmount) StandInFieldStore.get(this, "ActualTermAmount");
  }

  public gw.pl.currency.MonetaryAmount getAmountBetween(java.util.Date date1, java.util.Date date2, java.math.RoundingMode roundingMode) {
    return ((com.elnovio.pc.domain.financials.CostPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.CostPublicMethods")).getAmountBetween(date1, date2, roundingMode);
  }

  public BigDecimal getBasis() {
    return (BigDecimal) StandInFieldStore.get(this, "Basis");
  }

  public gw.api.domain.financials.CostKey getCostKey() {
    return ((com.elnovio.pc.domain.financials.CostPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.CostPublicMethods")).getCostKey();
  }

  public java.util.Date getEffDate() {
    return ((com.elnovio.pc.domain.financials.CostPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.CostPublicMethods")).getEffDate();
  }

  public java.util.Date getExpDate() {
    return ((com.elnovio.pc.domain.financials.CostPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.CostPublicMethods")).getExpDate();
  }

  public Integer getNumDaysInRatedTerm() {
    return (Integer) StandInFieldStore.get(this, "NumDaysInRatedTerm");
  }

  public typekey.RateAmountType getRateAmountType() {
    return (typekey.RateAmountType) StandInFieldStore.get(this, "RateAmountType");
  }

  public BigDecimal getStandardAdjRate() {
    return (BigDecimal) StandInFieldStore.get(this, "StandardAdjRate");
  }

  public MonetaryAmount getStandardAmount() {
    return (MonetaryAmount) StandInFieldStore.get(this, "StandardAmount");
  }

  public BigDecimal getStandardBaseRate() {
    return (BigDecimal) StandInFieldStore.get(this, "StandardBaseRate");
  }

  public MonetaryAmount getStandardTermAmount() {
    return (MonetaryAmount) StandInFieldStore.get(this, "StandardTermAmount");
  }

  public void removeFromTerm() {
    ((com.elnovio.pc.domain.financials.CostPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.CostPublicMethods")).removeFromTerm();
  }

  public MonetaryAmount getActualAmountBilling() {
    return (MonetaryAmount) StandInFieldStore.get(this, "ActualAmountBilling");
  }
}
