/*
 * A key whose identity is an entity type plus a map from properties to values; AbstractKey builds
 * equality and hashing from the map's properties and values. The values can be given directly,
 * read raw from a bean for listed fields, or read from a bean for the same fields as another key.
 */
package gw.api.domain;

import com.elnovio.pl.system.internal.InternalMethods;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

import java.util.HashMap;
import java.util.Map;

public class FieldMapKey extends AbstractKey {
  /**
   * The key set of this map is the key's identity property set.
   */
  private Map<IEntityPropertyInfo, Object> _fieldMap =  new HashMap<IEntityPropertyInfo, Object>();

  public FieldMapKey( IEntityType type, Map<? extends IEntityPropertyInfo, Object> fieldMap ) {
    super( type );
    for (IEntityPropertyInfo key : fieldMap.keySet()) {
      _fieldMap.put(key, fieldMap.get(key) );
    }
  }


  public FieldMapKey( Bean bean, Iterable<? extends IEntityPropertyInfo> fields) {
    super( bean.getIntrinsicType() );
    for (IEntityPropertyInfo property : fields) {
      _fieldMap.put(property, InternalMethods.asBeanInternal(bean).getRawFieldValue(property) );
    }
  }

  /**
   * Only otherKey's properties are reused; every value is read fresh from bean.
   */
  public FieldMapKey( Bean bean, FieldMapKey otherKey) {
    super( bean.getIntrinsicType() );
    for (IEntityPropertyInfo property : otherKey.getIdentityProperties()) {
      _fieldMap.put(property, InternalMethods.asBeanInternal(bean).getRawFieldValue(property) );
    }
  }

  @Override
  protected Iterable<? extends IEntityPropertyInfo> getIdentityProperties() {
    return _fieldMap.keySet();
  }

  @Override
  protected Object getValueOfIdentityProperty(IEntityPropertyInfo prop) {
    return _fieldMap.get(prop);
  }

}
