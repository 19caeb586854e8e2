/*
 * Search-result bean for a policy period. Plain getters and setters carry the policy, account,
 * type, status and date fields. The overridden entry point lets the inherited ResultInfo.getURL
 * link the result to the policy file page for its policy number.
 */
package gw.api.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

public class PolicyPeriodInfo extends ResultInfo implements IGosuClassObject {
  String _policyNumber;
  String _accountNumber;
  String _policyType;
  String _status;
  Date _effectiveDate;
  Date _expirationDate;

  static {
    // Runs once during class initialization, before any instance exists or getIntrinsicType is
    // called.
    GosuClassPathThing.init();
  }

  public String getPolicyNumber() {
    return _policyNumber;
  }
  public void setPolicyNumber( String policyNumber ) {
    _policyNumber = policyNumber;
  }
  public String getAccountNumber() {
    return _accountNumber;
  }
  public void setAccountNumber( String accountNumber ) {
    _accountNumber = accountNumber;
  }
  public String getPolicyType() {
    return _policyType;
  }
  public void setPolicyType( String policyType ) {
    _policyType = policyType;
  }
  public String getStatus() {
    return _status;
  }
  public void setStatus( String status ) {
    _status = status;
  }
  public Date getEffectiveDate() {
    return _effectiveDate;
  }
  public void setEffectiveDate( Date date ) {
    _effectiveDate = date;
  }
  public Date getExpirationDate() {
    return _expirationDate;
  }
  public void setExpirationDate( Date date ) {
    _expirationDate = date;
  }

  @Override
  protected String getEntryPoint()  {
    StringBuilder sb = new StringBuilder();
    // Example: policy number P-1 gives PolicyFile.do?PolicyNumber=P-1, which getURL then places
    // after the server URL taken from the web-config plugin.
    sb.append( "PolicyFile.do" ).append("?PolicyNumber=").append(getPolicyNumber() );
    return sb.toString();
  }

  @Override
  public IType getIntrinsicType() {
    // Resolves the type through the Gosu runtime from this object, so the reported type is the
    // instance's own.
    return GosuRuntimeMethods.getType(this);
  }
}
