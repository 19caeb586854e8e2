/*
 * Search-result bean for a work order. Getters and setters carry its number, creation date,
 * status, account, policy, type and underwriter. The overridden entry point makes the inherited
 * ResultInfo.getURL link to the job page keyed by the work order number.
 */
package gw.api.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

public class WorkOrderInfo extends ResultInfo implements IGosuClassObject {
  /**
   * Fields have package access, so other classes in this package can reach them directly,
   * bypassing the setters.
   */
  String _workOrderNumber;
  Date _createDate;
  String _status;
  String _accountNumber;
  String _policyNumber;
  String _policyType;
  String _workOrderType;
  String _underwriter;

  static {
    // Runs once during class initialization, before any instance or getIntrinsicType call, as in
    // ResultInfo and PolicyPeriodInfo.
    GosuClassPathThing.init();
  }

  public String getWorkOrderNumber() {
    return _workOrderNumber;
  }
  public void setWorkOrderNumber( String workOrderNumber ) {
    _workOrderNumber = workOrderNumber;
  }
  public Date getCreateDate() {
    return _createDate;
  }
  public void setCreateDate( Date date ) {
    _createDate = date;
  }
  public String getStatus() {
    return _status;
  }
  public void setStatus( String status ) {
    _status = status;
  }
  public String getAccountNumber() {
    return _accountNumber;
  }
  public void setAccountNumber( String accountNumber ) {
    _accountNumber = accountNumber;
  }
  public String getPolicyNumber() {
    return _policyNumber;
  }
  public void setPolicyNumber( String policyNumber ) {
    _policyNumber = policyNumber;
  }
  public String getPolicyType() {
    return _policyType;
  }
  public void setPolicyType( String policyType ) {
    _policyType = policyType;
  }
  public String getWorkOrderType() {
    return _workOrderType;
  }
  public void setWorkOrderType( String workOrderType ) {
    _workOrderType = workOrderType;
  }
  public String getUnderwriter() {
    return _underwriter;
  }
  public void setUnderwriter( String underwriter ) {
    _underwriter = underwriter;
  }

  @Override
  protected String getEntryPoint()  {
    StringBuilder sb = new StringBuilder();
    // Example: work order W-1 gives Job.do?JobNumber=W-1, and getURL prefixes the server URL from
    // the web-config plugin; the policy number plays no part in this link.
    sb.append( "Job.do" ).append("?JobNumber=").append(getWorkOrderNumber() );
    return sb.toString();
  }

  @Override
  public IType getIntrinsicType() {
    // Resolves the type through the Gosu runtime from this object, so the reported type is the
    // instance's own.
    return GosuRuntimeMethods.getType(this);
  }
}
