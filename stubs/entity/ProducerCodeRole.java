// Stand-in for the host platform's ProducerCodeRole: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProducerCodeRole extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ProducerCodeRole> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProducerCodeRole");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ROLE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Role");

  public ProducerCodeRole(Bundle bundle) {
    bundle.add(this);
  }

  /** The commit's callbacks reach the program's implementation. */
  public void beforeUpdate() {
    ((com.elnovio.pl.system.bundle.UpdateCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.UpdateCallback")).beforeUpdate();
  }


  /** The role's original link, as its caller reads it: the key of the role the bean linked to when it joined its bundle. */
  @Override
  public Key getOriginalValue(gw.entity.IEntityPropertyInfo property) {
    Object value = KeyableBean.super.getOriginalValue(property);
    return value instanceof KeyableBean ? ((KeyableBean) value).getID() : (Key) value;
  }

  public ProducerCode getProducerCode() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCode");
  }

  public Role getRole() {
    return (Role) StandInFieldStore.get(this, "Role");
  }

  public void setRole(Role role) {
    StandInFieldStore.set(this, "Role", role);
  }
}
