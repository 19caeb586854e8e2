// Stand-in for the host platform's DatabaseReferenceTrackerUtility: only the members this code base calls.
package gw.api.personaldata;

import com.elnovio.pl.system.bundle.BeanStore;
import entity.KeyableBean;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class DatabaseReferenceTrackerUtility {
  // The beans in the store with a link to the given bean.
  public static Set<Bean> getBeansThatPointToMe(Object o) {
    // Unlike the platform utility, which finds referencing rows in the database, this stub only
    // scans beans held in BeanStore and matches link values by key.
    Set<Bean> result = new LinkedHashSet<>();
    Key key = BeanStore.keyOf(o);
    if (key == null) {
      return result;
    }
    for (Object bean : BeanStore.all()) {
      if (!(bean instanceof KeyableBean) || bean == o) {
        continue;
      }
      IEntityType type = ((KeyableBean) bean).getIntrinsicType();
      Iterator<IEntityPropertyInfo> properties = type == null ? null : type.getEntityProperties();
      while (properties != null && properties.hasNext()) {
        IEntityPropertyInfo property = properties.next();
        if (property instanceof ILinkPropertyInfo) {
          Object value = BeanStore.valueOf(bean, property.getName());
          if (value != null && key.equals(BeanStore.keyOf(value))) {
            result.add((Bean) bean);
            break;
          }
        }
      }
    }
    return result;
  }

  public static boolean isReferencedFromDatabase(KeyableBean keyableBean) {
    return !getBeansThatPointToMe(keyableBean).isEmpty();
  }
}
