/*
 * Abstract row model for a cost line in the UI. It holds a sort order, a description, a total and
 * a bold flag, plus an optional Cost entity whose amounts decide whether the row is visible. The
 * four-argument constructor leaves the Cost null, so those rows stay visible until setCost is
 * called. getMode and getLocNumber return fixed defaults: "total" and no location number.
 */
package gw.api.ui;

import entity.Cost;

import gw.financials.MonetaryAmountCoreEnhancement;
import gw.lang.enhancements.CoreBigDecimalEnhancement;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

public abstract class CostWrapper implements gw.lang.reflect.gs.IGosuClassObject
{
  static
  {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }

  double _order;
  String _description;
  Cost _cost;
  MonetaryAmount _total;
  boolean _bold;

  public CostWrapper() {}

  public CostWrapper(double anOrder, String aDescription, MonetaryAmount aTotal, boolean aBold)
  {
    _order = anOrder;
    _description = aDescription;
    _total = aTotal;
    _bold = aBold;
  }

  public double getOrder()
  {
    return _order;
  }

  public void setOrder(double order)
  {
    _order = order;
  }

  public String getDescription()
  {
    return _description;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public Cost getCost()
  {
    return _cost;
  }

  public void setCost(Cost cost)
  {
    _cost = cost;
  }

  public MonetaryAmount getTotal()
  {
    return _total;
  }

  public void setTotal(MonetaryAmount total)
  {
    _total = total;
  }

  public boolean isBold()
  {
    return _bold;
  }

  public void setBold(boolean bold)
  {
    _bold = bold;
  }

  public String getMode()
  {
    return "total";
  }

  public Integer getLocNumber()
  {
    return null;
  }

  /**
   * Example: an actual amount of 0 and a basis of 0 hide the row. An actual amount of 0 with a
   * basis of 5, or either value null, keeps the row shown.
   */
  public boolean isVisible()
  {
    // Hide this cost only if both its actual amount and its basis are zero
    if (getCost() == null) {
      return true;
    }
    Cost cost = getCost();
    MonetaryAmount actualAmount = cost == null ? null : cost.getActualAmount();
    // The basis is checked only after the actual amount is known to be zero.
    if (actualAmount != null && MonetaryAmountCoreEnhancement.isIsZero(actualAmount)) {
      Cost basisCost = getCost();
      BigDecimal basis = basisCost == null ? null : basisCost.getBasis();
      if (basis != null && CoreBigDecimalEnhancement.isIsZero(basis)) {
        return false;
      }
    }
    return true;
  }

  public gw.lang.reflect.IType getIntrinsicType()
  {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType( this );
  }
}
