// Stand-in for the host platform's Document: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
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

public class Document extends com.elnovio._generated.entity.DocumentInternal implements KeyableBean, FrozenSetMember {
  public static final EntityTypeReference<Document> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Document");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CONTINGENCY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Contingency");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> DATEMODIFIED_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Datemodified");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> JOB_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Job");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PolicyPeriod");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Policy");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> SECURITYTYPE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "SecurityType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Status");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> TYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Type");

  public Document(Bundle bundle) {
    bundle.add(this);
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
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

  public typekey.DocumentSecurityType getSecurityType() {
    return (typekey.DocumentSecurityType) StandInFieldStore.get(this, "SecurityType");
  }

  public void setAccount(Account account) {
    StandInFieldStore.set(this, "Account", account);
  }

  public boolean addDocumentToDocumentSource(java.io.InputStream inputStream) {
    return content().addDocumentToDocumentSource(inputStream);
  }

  public boolean documentContentExistsForThis() {
    return content().documentContentExistsForThis();
  }

  public boolean updateDocumentInDocumentSource(java.io.InputStream inputStream) {
    return content().updateDocumentInDocumentSource(inputStream);
  }

  public boolean removeDocumentFromDocumentSource() {
    return content().removeDocumentFromDocumentSource();
  }

  /** The program's document methods of this bean, where its content calls are. */
  private com.elnovio.pc.domain.document.impl.DocumentCoreExtMethodsImpl content() {
    return (com.elnovio.pc.domain.document.impl.DocumentCoreExtMethodsImpl) StandInDelegates.get(this, "com.elnovio.pc.domain.document.impl.DocumentCoreExtMethods");
  }

  public void setLevel(LinkedObjectContainer linkedObjectContainer) {
    ((com.elnovio.pc.domain.document.impl.DocumentCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.document.impl.DocumentCoreExtMethods")).setLevel(linkedObjectContainer);
  }

  public void setPersistenceRequired(boolean b) {
    StandInFieldStore.set(this, "PersistenceRequired", b);
  }

  public void setSecurityType(DocumentSecurityType documentSecurityType) {
    StandInFieldStore.set(this, "SecurityType", documentSecurityType);
  }

  public void setType(DocumentType documentType) {
    StandInFieldStore.set(this, "Type", documentType);
  }

  public void setAuthor(String author) {
    StandInFieldStore.set(this, "Author", author);
  }
}
