// Stand-in for the host platform's EffDatedBase: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Date;

public interface EffDatedBase extends KeyableBean {
  EntityTypeReference<EffDatedBase> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EffDatedBase");
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BasedOnID", true);

  /** The bean's version at the date: the stand-in keeps one version per bean. */
  default EffDatedBase getSliceUntyped(Date date) {
    return this;
  }

  /** As a keyable bean: new until a commit gives it its first bean version (read as stored, not as an int getter's 0). */
  default boolean isNew() {
    return getFieldValue("BeanVersion") == null;
  }

  /** With one version per bean, removing the bean removes it from its bundle. */
  default void remove() {
    KeyableBean.super.remove();
  }

  default void setFieldValue(String s, Date date) {
    StandInFieldStore.set(this, s, date);
  }
}
