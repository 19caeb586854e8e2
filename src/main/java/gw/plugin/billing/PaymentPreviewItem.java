/*
 * Holds one row of a payment preview: statement and due dates, a monetary amount, an item type and
 * a charge category, plus localized display strings for the type and category. The category is
 * fixed by the constructor. The display strings start null and are filled later through setters
 * that keep only the first non-empty value.
 */
package gw.plugin.billing;

import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

@PublishInGosu
public class PaymentPreviewItem {

  private Date _statementDate;
  private Date _dueDate;
  private String _type;
  private String _typeDisplay;
  private MonetaryAmount _amount;
  /**
   * Final and without a setter, so the constructor is the only place the category is chosen.
   */
  private final String _chargeCategory;
  private String _chargeCategoryDisplay;

  public PaymentPreviewItem(Date statementDate, Date dueDate, MonetaryAmount amount, String type, String chargeCategory) {
    _statementDate = statementDate;
    _dueDate = dueDate;
    _amount = amount;
    _type = type;
    _chargeCategory = chargeCategory;
  }

  /**
   * @deprecated  Use {@link #PaymentPreviewItem(Date, Date, MonetaryAmount, String, String)} instead.
   */
  @Deprecated
  public PaymentPreviewItem(Date dueDate, MonetaryAmount amount, String type, String chargeCategory) {
    // Delegates with a null statement date, so getStatementDate returns null until
    // setStatementDate is called.
    this(null, dueDate, amount, type, chargeCategory);
  }

  /**
   * @deprecated Use {@link #PaymentPreviewItem(Date, Date, MonetaryAmount, String, String)} instead.
   */
  @Deprecated
  public PaymentPreviewItem(Date dueDate, MonetaryAmount amount, String type) {
    this(null, dueDate, amount, type, null);
  }

  public Date getStatementDate() {
    return _statementDate;
  }

  public void setStatementDate(Date statementDate) {
    _statementDate = statementDate;
  }

  public Date getDueDate() {
    return _dueDate;
  }

  public void setDueDate(Date dueDate) {
    _dueDate = dueDate;
  }

  public String getType() {
    return _type;
  }

  public void setType(String type) {
    _type = type;
  }

  public MonetaryAmount getAmount() {
    return _amount;
  }

  public void setAmount(MonetaryAmount amount) {
    _amount = amount;
  }

  public String getChargeCategory() {
    return _chargeCategory;
  }

  public void setTypeDisplay(String typeDisplay) {
    // Write-once guard: after setTypeDisplay("Fee"), a later setTypeDisplay("Tax") is ignored, but
    // a null or empty current value is still replaced.
    if (_typeDisplay == null || _typeDisplay.isEmpty()) {
      _typeDisplay = typeDisplay;
    }
  }

  public String getTypeDisplay() {
    return _typeDisplay;
  }

  public void setChargeCategoryDisplay(String chargeCategoryDisplay) {
    if (_chargeCategoryDisplay == null || _chargeCategoryDisplay.isEmpty()) {
      _chargeCategoryDisplay = chargeCategoryDisplay;
    }
  }

  public String getChargeCategoryDisplay() {
    return _chargeCategoryDisplay;
  }
}
