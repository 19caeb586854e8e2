// Stand-in for the host platform's GroupUser: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class GroupUser extends com.elnovio._generated.entity.GroupUserInternal implements KeyableBean {
  public static final EntityTypeReference<GroupUser> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.GroupUser");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> GROUP_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Group");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> MEMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Member");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> USER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "User");

  public GroupUser(Object o) {
    StandInFieldStore.join(this, o);
  }

  public Group getGroup() {
    return (Group) StandInFieldStore.get(this, "Group");
  }

  public User getUser() {
    return (User) StandInFieldStore.get(this, "User");
  }

  public void setMember(Boolean booleanValue) {
    StandInFieldStore.set(this, "Member", booleanValue);
  }

  public void setUser(User user) {
    StandInFieldStore.set(this, "User", user);
  }
}
