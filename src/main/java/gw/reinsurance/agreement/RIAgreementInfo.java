/*
 * Holds the settings of one reinsurance agreement as a mutable bean with value-based equality over
 * its fields. Setters store references as given and getters return them, so a Date passed in stays
 * shared with the caller. equals compares strings, type keys, dates and Booleans with
 * Objects.equals, but compares amounts and percentages with compareTo. hashCode mirrors this by
 * normalising BigDecimal scale. The static initialiser runs once when the class loads, before any
 * instance exists.
 */
package gw.reinsurance.agreement;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import typekey.Currency;
import typekey.RIAgreement;

public final class RIAgreementInfo implements IGosuClassObject {
  /**
   * Fields are package-private and nullable. Several are reached through accessors with different
   * names: _subtype via getType, _coverageLimit via getTopOfLayer, _amountOfCoverage via
   * getRecoveryLimit and _comment via getComments.
   */
  String _agreementNumber;
  String _name;
  RIAgreement _subtype;
  Currency _currency;
  BigDecimal _cededShare;
  BigDecimal _propPercentage;
  MonetaryAmount _attachmentPoint;
  MonetaryAmount _coverageLimit;
  /**
   * Boxed Booleans allow a third, unset state. isAttachmentPointIndexed, isTopOfLayerIndexed and
   * isDraft return null when unset, so unboxing their results without a check throws
   * NullPointerException.
   */
  Boolean _attachmentPointIndexed;
  Boolean _coverageLimitIndexed;
  MonetaryAmount _amountOfCoverage;
  MonetaryAmount _notificationThreshold;
  Date _effectiveDate;
  Date _expirationDate;
  Boolean _draft;
  String _comment;

  static {
    // Runs during class initialisation, so it executes once, before the first instance or static
    // use.
    GosuClassPathThing.init();
  }

  public String getAgreementNumber() {
    return _agreementNumber;
  }

  public void setAgreementNumber(String agreementNumber) {
    _agreementNumber = agreementNumber;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public RIAgreement getType() {
    return _subtype;
  }

  public void setType(RIAgreement agreement) {
    _subtype = agreement;
  }

  public Currency getCurrency() {
    return _currency;
  }

  public void setCurrency(Currency currency) {
    _currency = currency;
  }

  public BigDecimal getCededShare() {
    return _cededShare;
  }

  public void setCededShare(BigDecimal cededShare) {
    _cededShare = cededShare;
  }

  public BigDecimal getProportionalPercentage() {
    return _propPercentage;
  }

  public void setProportionalPercentage(BigDecimal proportionalPercentage) {
    _propPercentage = proportionalPercentage;
  }

  public MonetaryAmount getAttachmentPoint() {
    return _attachmentPoint;
  }

  public void setAttachmentPoint(MonetaryAmount attachmentPoint) {
    _attachmentPoint = attachmentPoint;
  }

  public MonetaryAmount getTopOfLayer() {
    return _coverageLimit;
  }

  public void setTopOfLayer(MonetaryAmount topOfLayer) {
    _coverageLimit = topOfLayer;
  }

  public Boolean isAttachmentPointIndexed() {
    return _attachmentPointIndexed;
  }

  public void setAttachmentPointIndexed(Boolean attachmentPointIndexed) {
    _attachmentPointIndexed = attachmentPointIndexed;
  }

  public Boolean isTopOfLayerIndexed() {
    return _coverageLimitIndexed;
  }

  public void setTopOfLayerIndexed(Boolean topOfLayerIndexed) {
    _coverageLimitIndexed = topOfLayerIndexed;
  }

  public MonetaryAmount getRecoveryLimit() {
    return _amountOfCoverage;
  }

  public void setRecoveryLimit(MonetaryAmount recoveryLimit) {
    _amountOfCoverage = recoveryLimit;
  }

  public MonetaryAmount getNotificationThreshold() {
    return _notificationThreshold;
  }

  public void setNotificationThreshold(MonetaryAmount notificationThreshold) {
    _notificationThreshold = notificationThreshold;
  }

  public Date getEffectiveDate() {
    return _effectiveDate;
  }

  public void setEffectiveDate(Date effectiveDate) {
    _effectiveDate = effectiveDate;
  }

  public Date getExpirationDate() {
    return _expirationDate;
  }

  public void setExpirationDate(Date expirationDate) {
    _expirationDate = expirationDate;
  }

  public Boolean isDraft() {
    return _draft;
  }

  public void setDraft(Boolean draft) {
    _draft = draft;
  }

  public String getComments() {
    return _comment;
  }

  public void setComments(String comments) {
    _comment = comments;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // A null obj fails instanceof and falls through to false. The class is final, so no subclass
    // can break the symmetry of this check.
    if (obj instanceof RIAgreementInfo) {
      RIAgreementInfo other = (RIAgreementInfo) obj;
      if (Objects.equals(getAgreementNumber(), other.getAgreementNumber())
          && Objects.equals(getName(), other.getName())
          && Objects.equals(getType(), other.getType())
          && Objects.equals(getCurrency(), other.getCurrency())
          && sameValue(getProportionalPercentage(), other.getProportionalPercentage())
          && sameValue(getCededShare(), other.getCededShare())
          && sameValue(getAttachmentPoint(), other.getAttachmentPoint())
          && sameValue(getTopOfLayer(), other.getTopOfLayer())
          && Objects.equals(isAttachmentPointIndexed(), other.isAttachmentPointIndexed())
          && Objects.equals(isTopOfLayerIndexed(), other.isTopOfLayerIndexed())
          && sameValue(getRecoveryLimit(), other.getRecoveryLimit())
          && sameValue(getNotificationThreshold(), other.getNotificationThreshold())
          && Objects.equals(getEffectiveDate(), other.getEffectiveDate())
          && Objects.equals(getExpirationDate(), other.getExpirationDate())
          && Objects.equals(isDraft(), other.isDraft())
          && Objects.equals(getComments(), other.getComments())) {

        return true;
      }
    }
    return false;
  }

  // Numeric values are equal when they compare as equal, regardless of scale
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static boolean sameValue(Comparable first, Comparable second) {
    // Two nulls match through ==, and one null against a value gives false rather than an
    // exception. For example, 1.50 and 1.5 give compareTo 0 and match here, while Objects.equals
    // on BigDecimal would reject them for their different scales.
    return first == second || (first != null && second != null && first.compareTo(second) == 0);
  }

  @Override
  public int hashCode() {
    // Shift binds tighter than ^, so each step XORs in the shifted field hash, not a shifted
    // running code. Right shifts are arithmetic, so negative hashes keep their sign bits and their
    // low bits drop out. Recovery limit and comments are left out; this stays consistent with
    // equals, which still requires them to match.
    int code = hashCode(getAgreementNumber()) >> 1;
    code = code ^ hashCode(getName()) >> 2;
    code = code ^ hashCode(getType()) >> 3;
    code = code ^ hashCode(getCurrency()) >> 4;
    code = code ^ hashCode(getProportionalPercentage()) >> 5;
    code = code ^ hashCode(getAttachmentPoint()) >> 6;
    code = code ^ hashCode(getTopOfLayer()) >> 7;
    code = code ^ hashCode(getNotificationThreshold()) >> 8;
    code = code ^ hashCode(getEffectiveDate()) >> 9;
    code = code ^ hashCode(getExpirationDate()) >> 10;
    code = code ^ hashCode(getCededShare()) >> 11;
    // Booleans are shifted left instead of right: a true draft flag contributes 1231 << 3 = 9848,
    // and a null one contributes 0.
    code = code ^ hashCode(isAttachmentPointIndexed()) << 1;
    code = code ^ hashCode(isTopOfLayerIndexed()) << 2;
    code = code ^ hashCode(isDraft()) << 3;
    return code;
  }

  // Null-safe hash; booleans use the same values as Boolean.hashCode
  int hashCode(Object o) {
    if (o instanceof Boolean) {
      return ((Boolean) o).booleanValue() ? 1231 : 1237;
    }
    if (o instanceof BigDecimal) {
      // stripTrailingZeros turns both 1.50 and 1.5 into 1.5, so values that sameValue treats as
      // equal also hash alike.
      return ((BigDecimal) o).stripTrailingZeros().hashCode();
    }
    return o == null ? 0 : o.hashCode();
  }

  @Override
  public IType getIntrinsicType() {
    // Reports this object's Gosu type as resolved by the runtime, as IGosuClassObject requires.
    return GosuRuntimeMethods.getType(this);
  }
}
