// Stand-in for the host platform's UserProducerCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class UserProducerCode extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<UserProducerCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserProducerCode");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> PRODUCERCODE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "ProducerCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ROLE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Role");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> USER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "User");

  public UserProducerCode(Bundle bundle) {
    bundle.add(this);
  }

  public ProducerCode getProducerCode() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCode");
  }

  public entity.Role getRole() {
    return (entity.Role) StandInFieldStore.get(this, "Role");
  }

  public User getUser() {
    return (User) StandInFieldStore.get(this, "User");
  }

  public void setRole(Role role) {
    StandInFieldStore.set(this, "Role", role);
  }

  public void setUser(User user) {
    StandInFieldStore.set(this, "User", user);
  }
}
