// Stand-in for the host platform's CoreFinder: only the members this code base calls.
// In memory: finds beans in the server's store.
package com.elnovio.pl.system.query;

import com.elnovio.pl.system.bundle.BeanStore;
import entity.KeyableBean;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;

public class CoreFinder {
  /** The stored bean of that key, as the store holds it now. */
  public KeyableBean baseFindById(Key key, IColumnPropertyInfo iColumnPropertyInfo) {
    return (KeyableBean) BeanStore.get(key);
  }

  /** The stored bean of the type (or a subtype) with that public ID, or null. */
  public KeyableBean baseFindByPublicId(Object type, Object publicId) {
    if (type == null || publicId == null) {
      return null;
    }
    Query<KeyableBean> query = Queries.createQuery((IType) type);
    query.withFindRetired(true).compare("PublicID", Relop.Equals, publicId.toString());
    return query.select().getFirstResult();
  }

  public IQueryBeanResult baseGetAllInstances(IEntityType iEntityType) {
    return Queries.createQuery(iEntityType).select();
  }
}
