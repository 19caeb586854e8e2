// Stand-in for the host platform's ProducerCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProducerCode extends com.elnovio._generated.entity.ProducerCodeInternal implements KeyableBean {
  public static final EntityTypeReference<ProducerCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProducerCode");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> BRANCH_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Branch");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Code");
  public static final EntityPropertyInfoReference<IArrayPropertyInfo> GROUPPRODUCERCODES_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "GroupProducerCodes");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ORGANIZATION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Organization");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> PARENT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Parent");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> PREFERREDUNDERWRITER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PreferredUnderwriter");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCERSTATUS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "ProducerStatus");

  public ProducerCode(Object o) {
    StandInFieldStore.join(this, o);
  }

  public entity.ProducerCodeRole addRole(entity.Role role) {
    return ((com.elnovio.pc.domain.product.ProducerCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProducerCodePublicMethods")).addRole(role);
  }





  public boolean addUser(entity.User user) {
    return ((com.elnovio.pc.domain.product.ProducerCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProducerCodePublicMethods")).addUser(user);
  }

  public Group getBranch() {
    return (Group) StandInFieldStore.get(this, "Branch");
  }

  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  public CommissionPlan[] getCommissionPlans() {
    CommissionPlan[] value = (CommissionPlan[]) StandInFieldStore.get(this, "CommissionPlans");
    return value != null ? value : new CommissionPlan[0];
  }

  public GroupProducerCode[] getGroupProducerCodes() {
    GroupProducerCode[] value = (GroupProducerCode[]) StandInFieldStore.get(this, "GroupProducerCodes");
    return value != null ? value : new GroupProducerCode[0];
  }

  public Organization getOrganization() {
    return (Organization) StandInFieldStore.get(this, "Organization");
  }

  public ProducerCode getParent() {
    return (ProducerCode) StandInFieldStore.get(this, "Parent");
  }

  public User getPreferredUnderwriter() {
    return (User) StandInFieldStore.get(this, "PreferredUnderwriter");
  }

  public ProducerCodeRole[] getProducerCodeRoles() {
    ProducerCodeRole[] value = (ProducerCodeRole[]) StandInFieldStore.get(this, "ProducerCodeRoles");
    return value != null ? value : new ProducerCodeRole[0];
  }

  public typekey.ProducerStatus getProducerStatus() {
    return (typekey.ProducerStatus) StandInFieldStore.get(this, "ProducerStatus");
  }

  public UserProducerCode[] getUserProducerCodes() {
    UserProducerCode[] value = (UserProducerCode[]) StandInFieldStore.get(this, "UserProducerCodes");
    return value != null ? value : new UserProducerCode[0];
  }

  public entity.UserProducerCode[] getUserProducerCodesFor(entity.Role role) {
    return ((com.elnovio.pc.domain.product.ProducerCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProducerCodePublicMethods")).getUserProducerCodesFor(role);
  }

  public boolean isRetired() {
    Object value = StandInFieldStore.get(this, "Retired");
    return value == null ? false : (Boolean) value;
  }







  public boolean removeGroup(entity.Group group) {
    return ((com.elnovio.pc.domain.product.ProducerCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProducerCodePublicMethods")).removeGroup(group);
  }

  public boolean removeRole(entity.Role role) {
    return ((com.elnovio.pc.domain.product.ProducerCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProducerCodePublicMethods")).removeRole(role);
  }

  public boolean removeUser(entity.User user) {
    return ((com.elnovio.pc.domain.product.ProducerCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProducerCodePublicMethods")).removeUser(user);
  }

  public void setOrganization(Organization organization) {
    StandInFieldStore.set(this, "Organization", organization);
  }
}
