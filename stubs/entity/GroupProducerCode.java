// Stand-in for the host platform's GroupProducerCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class GroupProducerCode extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<GroupProducerCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.GroupProducerCode");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> GROUP_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Group");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> PRODUCERCODE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "ProducerCode");

  public GroupProducerCode(Object o) {
    StandInFieldStore.join(this, o);
  }

  public Group getGroup() {
    return (Group) StandInFieldStore.get(this, "Group");
  }

  public ProducerCode getProducerCode() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCode");
  }

  public void setGroup(Group group) {
    StandInFieldStore.set(this, "Group", group);
  }
}
