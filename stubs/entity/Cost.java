// Stand-in for the host platform's Cost: only the members this code base calls.
package entity;

import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class Cost implements Bean, EffDated {
  public static DynamicEntityPropertyInfoReference CHARGEGROUP_DYNPROP;
  public static DynamicEntityPropertyInfoReference CHARGEPATTERN_DYNPROP;
  public static DynamicEntityPropertyInfoReference OVERRIDEAMOUNT_AMT_DYNPROP;
  public static DynamicEntityPropertyInfoReference OVERRIDETERMAMOUNT_AMT_DYNPROP;
  public static DynamicEntityPropertyInfoReference POLICYFXRATE_DYNPROP;
  public static DynamicEntityPropertyInfoReference RATEAMOUNTTYPE_DYNPROP;
  public static DynamicEntityPropertyInfoReference STANDARDAMOUNT_AMT_DYNPROP;
  public static DynamicEntityPropertyInfoReference STANDARDTERMAMOUNT_AMT_DYNPROP;
  public static EntityTypeReference<Cost> TYPE;

  public Transaction createTransaction(PolicyPeriod policyPeriod) {
    return null;
  }

  public String debugString() {
    return null;
  }

  public BigDecimal getActualAdjRate() {
    return null;
  }

  public MonetaryAmount getActualAmount() {
    return null;
  }

  public BigDecimal getActualBaseRate() {
    return null;
  }

  public MonetaryAmount getActualTermAmount() {
    return null;
  }

  public MonetaryAmount getAmountBetween(Date date1, Date date2, RoundingMode roundingMode) {
    return null;
  }

  public BigDecimal getBasis() {
    return null;
  }

  public EffDatedBranch getBranchUntyped() {
    return null;
  }

  public Object getCostKey() {
    return null;
  }

  public Date getEffDate() {
    return null;
  }

  public Date getEffectiveDate() {
    return null;
  }

  public Date getExpDate() {
    return null;
  }

  public Date getExpirationDate() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Integer getNumDaysInRatedTerm() {
    return null;
  }

  public Object getRateAmountType() {
    return null;
  }

  public BigDecimal getStandardAdjRate() {
    return null;
  }

  public MonetaryAmount getStandardAmount() {
    return null;
  }

  public BigDecimal getStandardBaseRate() {
    return null;
  }

  public MonetaryAmount getStandardTermAmount() {
    return null;
  }

  public EffDated getUnslicedUntyped() {
    return null;
  }

  public void removeFromTerm() {
  }

  public void setEffectiveDate(Date date) {
  }

  public void setExpirationDate(Date date) {
  }
}
