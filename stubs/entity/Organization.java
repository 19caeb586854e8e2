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

public interface Organization extends KeyableBean {
  EntityTypeReference<Organization> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Organization");
  EntityPropertyInfoReference<IColumnPropertyInfo> CARRIER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Carrier");
  EntityPropertyInfoReference<ILinkPropertyInfo> CONTACT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Contact");
  DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Name");
  EntityPropertyInfoReference<ITypekeyPropertyInfo> PRODUCERSTATUS_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "ProducerStatus");
  EntityPropertyInfoReference<ILinkPropertyInfo> ROOTGROUP_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "RootGroup");
  EntityPropertyInfoReference<IEntityPropertyInfo> TIER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Tier");
  EntityPropertyInfoReference<ITypekeyPropertyInfo> TYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Type");
  PublicOrganizationFinder finder = OrganizationCoreExtMethods.finder;

  default void addEvent(String s) {
  }


  default Contact getContact() {
    return (Contact) StandInFieldStore.get(this, "Contact");
  }

  default String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  default ProducerStatus getProducerStatus() {
    return (ProducerStatus) StandInFieldStore.get(this, "ProducerStatus");
  }

  default Group getRootGroup() {
    return (Group) StandInFieldStore.get(this, "RootGroup");
  }

  default BusinessType getType() {
    return (BusinessType) StandInFieldStore.get(this, "Type");
  }

  default boolean isCarrier() {
    Object value = StandInFieldStore.get(this, "Carrier");
    return value == null ? false : (Boolean) value;
  }

  default boolean isTerminated() {
    Object value = StandInFieldStore.get(this, "Terminated");
    return value == null ? false : (Boolean) value;
  }

  default void setContact(Company company) {
    StandInFieldStore.set(this, "Contact", company);
  }
}
