/*
 * Mutable Gosu-visible description of a document template; every setter stores its value as given,
 * with no checks between related fields.
 */
package gw.plugin.document.production.dto;

import gw.lang.PublishInGosu;

import java.util.Date;

@PublishInGosu
public class DocumentTemplate {
  private String _templateID;
  private String _name;
  /**
   * The effective and expiration dates are independent, so nothing here stops an expiration date
   * earlier than the effective date.
   */
  private Date _effectiveDate;
  private Date _expirationDate;
  private String _description;
  /**
   * The keywords array is held by reference, so a caller that changes the array after setKeywords
   * also changes what getKeywords returns.
   */
  private String[] _keywords;
  private String _productionType;
  private String _mimeType;
  private String _scope;

  public String getTemplateID() {
    return _templateID;
  }

  public void setTemplateID(String templateID) {
    _templateID = templateID;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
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

  public String getDescription() {
    return _description;
  }

  public void setDescription(String description) {
    _description = description;
  }

  /**
   * Returns the stored array itself, or null if setKeywords was never called.
   */
  public String[] getKeywords() {
    return _keywords;
  }

  public void setKeywords(String[] keywords) {
    _keywords = keywords;
  }

  public String getProductionType() {
    return _productionType;
  }

  public void setProductionType(String productionType) {
    _productionType = productionType;
  }

  public String getMimeType() {
    return _mimeType;
  }

  public void setMimeType(String mimeType) {
    _mimeType = mimeType;
  }

  public String getScope() {
    return _scope;
  }

  public void setScope(String scope) {
    _scope = scope;
  }

}
