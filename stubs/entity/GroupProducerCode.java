// Stand-in for the host platform's GroupProducerCode: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class GroupProducerCode {
  public static EntityPropertyInfoReference GROUP_PROP;
  public static EntityPropertyInfoReference PRODUCERCODE_PROP;
  public static EntityTypeReference<GroupProducerCode> TYPE;

  public GroupProducerCode(Object o) {
  }

  public Group getGroup() {
    return null;
  }

  public ProducerCode getProducerCode() {
    return null;
  }

  public void setGroup(Group group) {
  }
}
