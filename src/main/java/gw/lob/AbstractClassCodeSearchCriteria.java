package gw.lob;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.entity.IEntityType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Criteria for finding a class code of one class code entity (e.g. CPClassCode) by its code, as of
 * an effective date. A code that was selected before stays findable even when it is no longer
 * effective, so an existing selection is not reported as invalid. Criteria with the same values are
 * equal, so a set of criteria can tell which searches have already been validated.
 *
 * @param <T> the class code entity searched
 */
public abstract class AbstractClassCodeSearchCriteria<T> implements Serializable {

  private static final String CODE = "Code";
  private static final String EFFECTIVE_DATE = "EffectiveDate";
  private static final String EXPIRATION_DATE = "ExpirationDate";

  private String _code;
  private Date _effectiveAsOfDate;
  private String _previousSelectedClassCode;

  /**
   * The class code entity type the criteria search.
   */
  protected abstract IEntityType getClassCodeType();

  public String getCode() {
    return _code;
  }

  public void setCode(String code) {
    _code = code;
  }

  public Date getEffectiveAsOfDate() {
    return _effectiveAsOfDate;
  }

  public void setEffectiveAsOfDate(Date effectiveAsOfDate) {
    _effectiveAsOfDate = effectiveAsOfDate;
  }

  public String getPreviousSelectedClassCode() {
    return _previousSelectedClassCode;
  }

  public void setPreviousSelectedClassCode(String previousSelectedClassCode) {
    _previousSelectedClassCode = previousSelectedClassCode;
  }

  /**
   * The class codes whose code is exactly the criteria's code and that are effective on the
   * criteria's date (no start or a start on or before it, no end or an end after it). When the code
   * is the previously selected one, or no date is given, the date is not checked.
   */
  public Query<T> constructExactSearchQuery() {
    Query<T> query = Query.make(getClassCodeType());
    query.compare(CODE, Relop.Equals, _code);
    if (_effectiveAsOfDate != null && !Objects.equals(_code, _previousSelectedClassCode)) {
      final Date asOf = _effectiveAsOfDate;
      query.or((Restriction<T> restriction) -> {
        restriction.compare(EFFECTIVE_DATE, Relop.Equals, null);
        restriction.compare(EFFECTIVE_DATE, Relop.LessThanOrEquals, asOf);
      });
      query.or((Restriction<T> restriction) -> {
        restriction.compare(EXPIRATION_DATE, Relop.Equals, null);
        restriction.compare(EXPIRATION_DATE, Relop.GreaterThan, asOf);
      });
    }
    return query;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AbstractClassCodeSearchCriteria<?> other = (AbstractClassCodeSearchCriteria<?>) o;
    return Objects.equals(_code, other._code)
        && Objects.equals(_effectiveAsOfDate, other._effectiveAsOfDate)
        && Objects.equals(_previousSelectedClassCode, other._previousSelectedClassCode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(getClass(), _code, _effectiveAsOfDate, _previousSelectedClassCode);
  }
}
