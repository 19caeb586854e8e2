// Stand-in for the host platform's UserSettings: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class UserSettings extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<UserSettings> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserSettings");
  public java.util.Date getCancelAlertDismiss() {
    return (java.util.Date) StandInFieldStore.get(this, "CancelAlertDismiss");
  }

  public Object getLastAccounts() {
    return StandInFieldStore.get(this, "LastAccounts");
  }

  public Object getLastContacts() {
    return StandInFieldStore.get(this, "LastContacts");
  }

  public Object getLastPolicies() {
    return StandInFieldStore.get(this, "LastPolicies");
  }

  public Integer getMaxRecentAccounts() {
    return (Integer) StandInFieldStore.get(this, "MaxRecentAccounts");
  }

  public Integer getMaxRecentContacts() {
    return (Integer) StandInFieldStore.get(this, "MaxRecentContacts");
  }

  public Integer getMaxRecentPoliciesAndJobs() {
    return (Integer) StandInFieldStore.get(this, "MaxRecentPoliciesAndJobs");
  }

  public java.math.BigDecimal getPrintMargins() {
    return (java.math.BigDecimal) StandInFieldStore.get(this, "PrintMargins");
  }

  public typekey.StartupPage getStartupPage() {
    return (typekey.StartupPage) StandInFieldStore.get(this, "StartupPage");
  }

  public Boolean isEmailOnActAssign() {
    return (Boolean) StandInFieldStore.get(this, "EmailOnActAssign");
  }

  public Boolean isPrintPageNums() {
    return (Boolean) StandInFieldStore.get(this, "PrintPageNums");
  }

  public Boolean isRotateTables() {
    return (Boolean) StandInFieldStore.get(this, "RotateTables");
  }

  public Boolean isShowPrintPreview() {
    return (Boolean) StandInFieldStore.get(this, "ShowPrintPreview");
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  public void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  public void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
