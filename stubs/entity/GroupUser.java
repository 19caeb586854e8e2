// Stand-in for the host platform's GroupUser: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class GroupUser {
  public static EntityPropertyInfoReference GROUP_PROP;
  public static EntityPropertyInfoReference MEMBER_PROP;
  public static EntityTypeReference<GroupUser> TYPE;
  public static EntityPropertyInfoReference USER_PROP;

  public GroupUser(Object o) {
  }

  public Group getGroup() {
    return null;
  }

  public User getUser() {
    return null;
  }

  public void setMember(Boolean booleanValue) {
  }

  public void setUser(User user) {
  }
}
