/*
 * Holds one account's details as plain string properties and builds a link into the account file
 * from the account number. The static block runs Gosu class path setup once, when the class loads.
 * getIntrinsicType asks the Gosu runtime for this object's type.
 */
package gw.api.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class ContactAccountInfo extends ResultInfo implements IGosuClassObject {

  static {
    // Runs once, when the class is first loaded, before any instance is created.
    GosuClassPathThing.init();
  }

  String _accountNumber;
  String _accountHolder;
  String _address;
  String _phone;
  String _email;
  String _roles;


  public String getAccountNumber() {
    return _accountNumber;
  }

  public void setAccountNumber(String number) {
    _accountNumber = number;
  }

  public String getAccountHolder() {
    return _accountHolder;
  }

  public void setAccountHolder(String holder) {
    _accountHolder = holder;
  }

  public String getAddress() {
    return _address;
  }

  public void setAddress(String address) {
    _address = address;
  }

  public String getPhone() {
    return _phone;
  }

  public void setPhone(String phone) {
    this._phone = phone;
  }

  public String getEmail() {
    return _email;
  }

  public void setEmail(String email) {
    _email = email;
  }


  public String getRoles() {
    return _roles;
  }

  public void setRoles(String roles) {
    _roles = roles;
  }

  @Override
  protected String getEntryPoint() {
    final StringBuilder builder = new StringBuilder();
    // The account number is appended as it is; for example, number 123 yields
    // AccountFileDoRetrievalForward.do?AccountNumber=123.
    builder.append("AccountFileDoRetrievalForward.do?AccountNumber=");
    builder.append(this.getAccountNumber());
    return builder.toString();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
