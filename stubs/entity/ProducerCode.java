// Stand-in for the host platform's ProducerCode: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProducerCode {
  public static EntityPropertyInfoReference BRANCH_PROP;
  public static EntityPropertyInfoReference CODE_PROP;
  public static EntityPropertyInfoReference GROUPPRODUCERCODES_PROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference ORGANIZATION_PROP;
  public static IEntityPropertyInfo PARENT_PROP;
  public static EntityPropertyInfoReference PREFERREDUNDERWRITER_PROP;
  public static EntityPropertyInfoReference PRODUCERSTATUS_PROP;
  public static EntityTypeReference<ProducerCode> TYPE;

  public ProducerCode(Object o) {
  }

  public ProducerCodeRole addRole(Role role) {
    return null;
  }

  public void addToGroupProducerCodes(GroupProducerCode groupProducerCode) {
  }

  public void addToProducerCodeRoles(ProducerCodeRole producerCodeRole) {
  }

  public void addUser(User user) {
  }

  public Group getBranch() {
    return null;
  }

  public String getCode() {
    return null;
  }

  public CommissionPlan[] getCommissionPlans() {
    return null;
  }

  public Object getDisplayName() {
    return null;
  }

  public GroupProducerCode[] getGroupProducerCodes() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Organization getOrganization() {
    return null;
  }

  public ProducerCode getParent() {
    return null;
  }

  public User getPreferredUnderwriter() {
    return null;
  }

  public ProducerCodeRole[] getProducerCodeRoles() {
    return null;
  }

  public Object getProducerStatus() {
    return null;
  }

  public UserProducerCode[] getUserProducerCodes() {
    return null;
  }

  public Iterable<UserProducerCode> getUserProducerCodesFor(Role role) {
    return null;
  }

  public boolean isRetired() {
    return false;
  }

  public void removeFromGroupProducerCodes(GroupProducerCode groupProducerCode) {
  }

  public void removeFromProducerCodeRoles(ProducerCodeRole producerCodeRole) {
  }

  public void removeFromUserProducerCodes(UserProducerCode userProducerCode) {
  }

  public void removeGroup(Group group) {
  }

  public void removeRole(Role role) {
  }

  public void removeUser(User user) {
  }

  public void setOrganization(Organization organization) {
  }
}
