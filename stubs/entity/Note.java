// Stand-in for the host platform's Note: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.NoteSecurityType;
import typekey.NoteTopicType;

public class Note extends com.elnovio._generated.entity.NoteInternal implements KeyableBean, FrozenSetMember {
  public static final EntityTypeReference<Note> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Note");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ACTIVITY_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Activity");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> AUTHORINGDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Authoringdate");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CONTINGENCY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Contingency");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> JOB_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Job");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PolicyPeriod");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Policy");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> SECURITYTYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "SecurityType");

  public Note(Object o) {
    StandInFieldStore.join(this, o);
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
  }

  public entity.Activity getActivity() {
    return (entity.Activity) StandInFieldStore.get(this, "Activity");
  }

  public String getBody() {
    return (String) StandInFieldStore.get(this, "Body");
  }

  public Contingency getContingency() {
    return (Contingency) StandInFieldStore.get(this, "Contingency");
  }

  public Job getJob() {
    return (Job) StandInFieldStore.get(this, "Job");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  public typekey.NoteTopicType getTopic() {
    return (typekey.NoteTopicType) StandInFieldStore.get(this, "Topic");
  }

  public void setAccount(Account account) {
    StandInFieldStore.set(this, "Account", account);
  }

  public void setActivity(Activity activity) {
    StandInFieldStore.set(this, "Activity", activity);
  }

  public void setContingency(Contingency contingency) {
    StandInFieldStore.set(this, "Contingency", contingency);
  }

  public void setLevel(Object o) {
    ((com.elnovio.pc.domain.note.impl.NoteCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.note.impl.NoteCoreExtMethods")).setLevel((gw.api.domain.linkedobject.LinkedObjectContainer) o);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
  }

  public void setSecurityType(NoteSecurityType noteSecurityType) {
    StandInFieldStore.set(this, "SecurityType", noteSecurityType);
  }

  public void setTopic(NoteTopicType noteTopicType) {
    StandInFieldStore.set(this, "Topic", noteTopicType);
  }
}
