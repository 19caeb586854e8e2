package gw.api.admin;

import gw.lang.PublishInGosu;

/**
 * Holds information about the availability of a product model.
 */

@PublishInGosu
public class ProductModelAvailabilityInfo {
  /**
   * All three flags start false, so a fresh instance reports not available until a setter is
   * called.
   */
  private boolean _isAvailable = false;

  /**
   * Set when the answer may still change once criteria beyond the context and logged-in user are
   * applied.
   */
  private boolean _isPotentiallyAffectedByAdditionalLookupCriteria = false;

  /**
   * Only meaningful when the lookup ran without a target context and user.
   */
  private boolean _isAvailabilityScriptDefined = false;

  /**
   * Retrieves whether the product model is available for the current context and logged-in user
   */
  public boolean isAvailable() {
    return _isAvailable;
  }

  public void setAvailable(boolean available) {
    this._isAvailable = available;
  }

  /**
   * Retrieves if based only on the context and logged-in user the product model is potentially affected by additional criteria.
   * If the additional criteria already resulted into a 'not available' answer, it will not include the availability script in the
   * potential availability determination
   */
  public boolean isPotentiallyAffectedByAdditionalLookupCriteria() {
    return _isPotentiallyAffectedByAdditionalLookupCriteria;
  }

  public void setPotentiallyAffectedByAdditionalLookupCriteria(boolean isAffectedByAdditionalLookupCriteria) {
    this._isPotentiallyAffectedByAdditionalLookupCriteria = isAffectedByAdditionalLookupCriteria;
  }

  /**
   * In case the product lookup is performed without setting the target context and user, this attribute
   * will retrieve whether the product model has an availability script defined
   */
  public boolean isAvailabilityScriptDefined() {
    return _isAvailabilityScriptDefined;
  }

  public void setAvailabilityScriptDefined(boolean availabilityScriptDefined) {
    this._isAvailabilityScriptDefined = availabilityScriptDefined;
  }
}
