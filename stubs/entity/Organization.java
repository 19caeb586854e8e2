// Stand-in for the host platform's Organization: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.pc.domain.community.impl.OrganizationCoreExtMethods;
import com.elnovio.pc.domain.community.PublicOrganizationFinder;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.BusinessType;
import typekey.ProducerStatus;

public class Organization extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<Organization> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Organization");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CARRIER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Carrier");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CONTACT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Contact");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Name");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> PRODUCERSTATUS_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "ProducerStatus");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ROOTGROUP_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "RootGroup");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> TIER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Tier");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> TYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Type");
  public static final PublicOrganizationFinder finder = OrganizationCoreExtMethods.finder;

  /**
   * The body is empty in this stub, so no event is recorded or raised. On the platform, addEvent
   * records the named event on the bean so that it fires when the bean's bundle commits.
   */
  public void addEvent(String s) {
  }


  public Contact getContact() {
    return (Contact) StandInFieldStore.get(this, "Contact");
  }

  public String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  public ProducerStatus getProducerStatus() {
    return (ProducerStatus) StandInFieldStore.get(this, "ProducerStatus");
  }

  public Group getRootGroup() {
    return (Group) StandInFieldStore.get(this, "RootGroup");
  }

  public BusinessType getType() {
    return (BusinessType) StandInFieldStore.get(this, "Type");
  }

  public boolean isCarrier() {
    Object value = StandInFieldStore.get(this, "Carrier");
    return value == null ? false : (Boolean) value;
  }

  public boolean isTerminated() {
    Object value = StandInFieldStore.get(this, "Terminated");
    return value == null ? false : (Boolean) value;
  }

  public void setContact(Company company) {
    StandInFieldStore.set(this, "Contact", company);
  }
}
