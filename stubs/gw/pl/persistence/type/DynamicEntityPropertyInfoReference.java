// Stand-in for the host platform's DynamicEntityPropertyInfoReference: only the members this code base calls.
package gw.pl.persistence.type;

import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IType;

/** A property that every entity of a kind has, such as ID or Retired, resolved for a given entity type. */
public class DynamicEntityPropertyInfoReference<T extends IEntityPropertyInfo> {
  private final String _name;
  private final boolean _link;

  public DynamicEntityPropertyInfoReference(String name, boolean link) {
    _name = name;
    _link = link;
  }

  @SuppressWarnings("unchecked")
  public T get(IType type) {
    return (T) (_link ? new LinkPropertyInfoCache<>(type, _name) : new ColumnPropertyInfoCache<>(type, _name)).get();
  }

  public String getColumnName() {
    return _name;
  }

  public String getName() {
    return _name;
  }
}
