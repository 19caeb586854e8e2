// Stand-in for the host platform's KeyableBean: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface KeyableBean extends com.elnovio._generated.entity.KeyableBeanInternal, Bean {
  DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  DynamicEntityPropertyInfoReference PUBLICID_DYNPROP = new DynamicEntityPropertyInfoReference<>("PublicID", false);


  default String getCodeIdentifier() {
    return null;
  }

  /**
   * The name the platform shows: a user's, an account contact's or a contact role's is its
   * contact's; else the bean's first set name, code or number field (a number may be named ...Num);
   * else a scheduled item's first set column.
   */
  default String getDisplayName() {
    KeyableBean contact = this instanceof User ? ((User) this).getContact()
        : this instanceof AccountContact ? ((AccountContact) this).getContact()
        : this instanceof AccountContactRole ? ((AccountContactRole) this).getAccountContact()
        : this instanceof PolicyContactRole ? (((PolicyContactRole) this).getAccountContactRole() != null
            ? ((PolicyContactRole) this).getAccountContactRole() : ((PolicyContactRole) this).getContactDenorm()) : null;
    if (contact != null) {
      return contact.getDisplayName();
    }
    java.util.Map<String, Object> values = StandInBeanCopy.valuesOf(this);
    for (String kind : new String[] {"Name", "Code", "Number", "Num"}) {
      for (java.util.Map.Entry<String, Object> value : values.entrySet()) {
        String key = value.getKey();
        if (key.regionMatches(true, key.length() - kind.length(), kind, 0, kind.length())
            && (value.getValue() instanceof String || value.getValue() instanceof Number)) {
          return String.valueOf(value.getValue());
        }
      }
    }
    if (this instanceof ScheduledItem) {
      for (java.util.Iterator<gw.entity.IEntityPropertyInfo> it = getIntrinsicType().getEntityProperties(); it.hasNext(); ) {
        gw.entity.IEntityPropertyInfo property = it.next();
        Object value = property instanceof gw.entity.IColumnPropertyInfo ? StandInFieldStore.get(this, property.getName()) : null;
        if (value != null) {
          return String.valueOf(value);
        }
      }
    }
    return null;
  }

  default Object getFieldValue(Object o) {
    return StandInFieldStore.get(this, o);
  }

  /** An array that holds no element reads as an empty array of its element type, as the platform's does. */
  @Override
  default Object getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    Object value = StandInFieldStore.get(this, iEntityPropertyInfo);
    if (value == null && iEntityPropertyInfo instanceof gw.entity.IArrayPropertyInfo) {
      Class<?> type = gw.lang.reflect.TypeSystem.classOf(iEntityPropertyInfo.getFeatureType());
      return java.lang.reflect.Array.newInstance(type != null && type.isArray() ? type.getComponentType() : KeyableBean.class, 0);
    }
    return value;
  }

  default Key getID() {
    return (Key) StandInFieldStore.get(this, "ID");
  }


  /** The field's value when the bean joined its bundle, as the bundle keeps it; its value now where no bundle holds it. */
  default Object getOriginalValue(IEntityPropertyInfo iEntityPropertyInfo) {
    Bundle bundle = getBundle();
    return bundle instanceof EntityBundleImpl ? ((EntityBundleImpl) bundle).getOriginalValue(this, iEntityPropertyInfo.getName())
        : getFieldValue(iEntityPropertyInfo.getName());
  }

  default String getPublicID() {
    return (String) StandInFieldStore.get(this, "PublicID");
  }

  /** Whether the bundle that holds the bean changes the field. */
  default boolean isFieldChanged(String s) {
    Bundle bundle = getBundle();
    return bundle instanceof EntityBundleImpl && ((EntityBundleImpl) bundle).isFieldChanged(this, s);
  }

  /** New until a commit has stored the bean and given it its first bean version. */
  default boolean isNew() {
    return com.elnovio.pl.system.bundle.BeanStore.valueOf(this, "BeanVersion") == null;
  }

  /** Marks the bean removed in the bundle that holds it; the commit of that bundle deletes it. */
  default void remove() {
    Bundle bundle = getBundle();
    if (bundle != null) {
      bundle.delete(this);
    }
  }

  default void setFieldValue(Object o1, Object o2) {
    StandInFieldStore.set(this, o1, o2);
  }
}
