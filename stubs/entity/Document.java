// Stand-in for the host platform's Document: only the members this code base calls.
package entity;

import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.DocumentSecurityType;
import typekey.DocumentType;

public class Document implements KeyableBean {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference CONTINGENCY_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP;
  public static EntityPropertyInfoReference DATEMODIFIED_PROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityPropertyInfoReference JOB_PROP;
  public static EntityPropertyInfoReference POLICYPERIOD_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityPropertyInfoReference SECURITYTYPE_PROP;
  public static EntityPropertyInfoReference STATUS_PROP;
  public static EntityTypeReference<Document> TYPE;
  public static EntityPropertyInfoReference TYPE_PROP;

  public Document(Bundle bundle) {
  }

  public Account getAccount() {
    return null;
  }


  public Contingency getContingency() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Job getJob() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public PolicyPeriod getPolicyPeriod() {
    return null;
  }

  public Object getSecurityType() {
    return null;
  }

  public void setAccount(Account account) {
  }

  public void setLevel(LinkedObjectContainer linkedObjectContainer) {
  }

  public void setPersistenceRequired(boolean b) {
  }

  public void setSecurityType(DocumentSecurityType documentSecurityType) {
  }

  public void setType(DocumentType documentType) {
  }
}
