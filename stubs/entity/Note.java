// Stand-in for the host platform's Note: only the members this code base calls.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.NoteSecurityType;
import typekey.NoteTopicType;

public class Note implements KeyableBean {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference ACTIVITY_PROP;
  public static EntityPropertyInfoReference AUTHORINGDATE_PROP;
  public static EntityPropertyInfoReference CONTINGENCY_PROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityPropertyInfoReference JOB_PROP;
  public static EntityPropertyInfoReference POLICYPERIOD_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityPropertyInfoReference SECURITYTYPE_PROP;
  public static EntityTypeReference<Note> TYPE;

  public Note(Object o) {
  }

  public Account getAccount() {
    return null;
  }

  public Object getActivity() {
    return null;
  }

  public String getBody() {
    return null;
  }

  public Contingency getContingency() {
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

  public Object getTopic() {
    return null;
  }

  public void setAccount(Account account) {
  }

  public void setActivity(Activity activity) {
  }

  public void setContingency(Contingency contingency) {
  }

  public void setLevel(Object o) {
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }

  public void setSecurityType(NoteSecurityType noteSecurityType) {
  }

  public void setTopic(NoteTopicType noteTopicType) {
  }
}
