/*
 * Supplies the default hooks that rate routines call while they compute costs. makeCostDataWrapper
 * wraps the given cost data in a CostDataWrapper and sets its rounding before returning it.
 * getCostDataWrapperType reports that same class to the type system. treatTypeAsPrimitive first
 * checks for a primitive type and then for a fixed set of value supertypes.
 */
package gw.plugin.rateflow;

import entity.CalcRoutineParameterSet;

import gw.entity.IEntityPropertyInfo;
import gw.entity.TypeKey;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pc.rating.flow.AvailableCoverageWrapper;
import gw.pc.rating.flow.util.InScopeUsageBase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

/**
 * The rate routine plugin used when no line configures one: worksheets off, no branching fields,
 * no coverage wrappers, every property and in-scope item offered, and a cost data wrapper that
 * holds the amounts a routine computes.
 */
public class DefaultRateRoutinePlugin implements IRateRoutinePlugin {

  @Override
  public IType getCostDataWrapperType(CalcRoutineParameterSet param) {
    // The type named here must match the class that makeCostDataWrapper builds, so that routines
    // typed against it can read the wrapper's properties.
    return TypeSystem.get(CostDataWrapper.class);
  }

  @Override
  public ICostDataWrapper makeCostDataWrapper(CalcRoutineParameterSet param, CostDataBase costData, Integer scale, RoundingMode roundingMode) {
    CostDataWrapper wrapper = new CostDataWrapper(costData);
    // Rounding is set here, before a routine stores any amount. A null scale or mode leaves term
    // amounts unrounded.
    wrapper.setRounding(scale, roundingMode);
    return wrapper;
  }

  @Override
  public boolean worksheetsEnabledForLine(String lobCode) {
    return false;
  }

  @Override
  public Boolean includeProperty(String lobCode, IPropertyInfo property) {
    return Boolean.TRUE;
  }

  @Override
  public AvailableCoverageWrapper[] getCoverageWrappersForLine(String lob) {
    return new AvailableCoverageWrapper[0];
  }

  @Override
  public List<InScopeUsageBase> filterIrrelevantItems(List<InScopeUsageBase> inScope, String lobCode) {
    return inScope;
  }

  /**
   * Numbers, text, dates, booleans and typekeys are values a routine reads and stores as a whole.
   */
  @Override
  public boolean treatTypeAsPrimitive(IType type) {
    // A null type counts as not primitive instead of failing in the checks below.
    if (type == null) {
      return false;
    }
    if (type.isPrimitive()) {
      return true;
    }
    // isAssignableFrom also accepts subtypes, so for example BigDecimal passes through Number.
    for (Class<?> c : new Class<?>[]{Number.class, String.class, Boolean.class, Date.class, TypeKey.class}) {
      if (TypeSystem.get(c).isAssignableFrom(type)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public IEntityPropertyInfo[] getBranchingFields() {
    return new IEntityPropertyInfo[0];
  }

  /**
   * Holds the amounts computed for one cost; the term amount is rounded as set.
   */
  public static class CostDataWrapper implements ICostDataWrapper {
    private final CostDataBase _costData;
    private BigDecimal _basis;
    private BigDecimal _baseRate;
    private BigDecimal _adjustedRate;
    private BigDecimal _termAmount;
    private Integer _scale;
    private RoundingMode _roundingMode;

    public CostDataWrapper(CostDataBase costData) {
      _costData = costData;
    }

    public CostDataBase getCostData() {
      return _costData;
    }

    public BigDecimal getBasis() {
      return _basis;
    }

    public void setBasis(BigDecimal basis) {
      _basis = basis;
    }

    public BigDecimal getBaseRate() {
      return _baseRate;
    }

    public void setBaseRate(BigDecimal baseRate) {
      _baseRate = baseRate;
    }

    public BigDecimal getAdjustedRate() {
      return _adjustedRate;
    }

    public void setAdjustedRate(BigDecimal adjustedRate) {
      _adjustedRate = adjustedRate;
    }

    public BigDecimal getTermAmount() {
      return _termAmount;
    }

    public void setTermAmount(BigDecimal amount) {
      // Rounds only when the amount, scale and mode are all non-null. Example: with scale 2 and
      // HALF_UP, 10.125 is stored as 10.13. Basis and rates are always stored as given.
      _termAmount = amount == null || _scale == null || _roundingMode == null ? amount : amount.setScale(_scale, _roundingMode);
    }

    public void setRounding(Integer scale, RoundingMode roundingMode) {
      // Changing the rounding later does not re-round a term amount that is already stored. It
      // applies only to amounts set afterwards.
      _scale = scale;
      _roundingMode = roundingMode;
    }
  }
}
