/*
 * Mutable holder for one billing transaction record; each field starts null and is read and
 * written through its paired getter and setter, with no validation or derived values.
 */
package gw.plugin.billing;

import gw.lang.PublishInGosu;

import java.math.BigDecimal;
import java.util.Date;

import typekey.BillingTransactionType;

/**
* A transaction recorded in the billing system.
*/
@PublishInGosu
public class BillingTransaction {
  private Date _dateRecorded;
  private Date _effectiveDate;
  private BillingTransactionType _transactionType;
  /**
   * Debit and credit are held as separate BigDecimal fields rather than one signed amount; either
   * may be null if it was never set.
   */
  private BigDecimal _debitAmount;
  private BigDecimal _creditAmount;
  /**
   * Identifier of the related bill document, stored as a plain string.
   */
  private String _billDocId;

  public Date getDateRecorded() {
    return _dateRecorded;
  }

  public void setDateRecorded(Date dateRecorded) {
    this._dateRecorded = dateRecorded;
  }

  public Date getEffectiveDate() {
    return _effectiveDate;
  }

  public void setEffectiveDate(Date effectiveDate) {
    this._effectiveDate = effectiveDate;
  }

  public BillingTransactionType getTransactionType() {
    return _transactionType;
  }

  public void setTransactionType(BillingTransactionType transactionType) {
    this._transactionType = transactionType;
  }

  public BigDecimal getDebitAmount() {
    return _debitAmount;
  }

  public void setDebitAmount(BigDecimal debitAmount) {
    this._debitAmount = debitAmount;
  }

  public BigDecimal getCreditAmount() {
    return _creditAmount;
  }

  public void setCreditAmount(BigDecimal creditAmount) {
    this._creditAmount = creditAmount;
  }

  public String getBillDocId() {
    return _billDocId;
  }

  public void setBillDocId(String billDocId) {
    this._billDocId = billDocId;
  }
}
