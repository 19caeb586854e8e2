/*
 * Static lookups that load a KeyableBean either by database key or by public ID, each through a
 * Query on the entity type filtered with one equality comparison. Null arguments raise
 * IllegalArgumentException with localized messages. reloadBean delegates to loadBeanByID using the
 * bean's own key.
 */
package gw.api.database;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.KeyableBean;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

public class PCBeanFinder {
  public static <T extends KeyableBean> T loadBeanByID(Key key) {
    if (key == null) {
      throw new IllegalArgumentException(new DisplayKey("Java.PCBeanFinder.LoadByKey.NullKey").localize());
    } else if (key.isTemporary()) {
      // Temporary keys are answered with null and never queried.
      return null;
    } else {
      Query<T> query = Queries.createQuery(key.getType());
      query.compare(KeyableBean.ID_DYNPROP.get(key.getType()), Relop.Equals, key);
      // The row is cast unchecked to the caller's T, so a mismatched T fails only where the caller
      // uses it.
      return (T) query.select().getAtMostOneRow();
    }
  }

  public static <T extends KeyableBean> T loadBeanByPublicID(String publicID, IEntityType entityType) {
    if (publicID == null) {
      throw new IllegalArgumentException(new DisplayKey("Java.PCBeanFinder.LoadByPublicID.NullPublicID").localize());
    } else if (entityType == null) {
      throw new IllegalArgumentException(new DisplayKey("Java.PCBeanFinder.LoadByPublicID.NullEntityType").localize());
    } else {
      Query<T> query = Queries.createQuery(entityType);
      query.compare(KeyableBean.PUBLICID_DYNPROP.get(entityType), Relop.Equals, publicID);
      return (T) query.select().getAtMostOneRow();
    }
  }

  public static <T extends KeyableBean> T reloadBean(T bean) {
    if (bean == null) {
      throw new IllegalArgumentException(new DisplayKey("Java.PCBeanFinder.ReloadBean.NullBean").localize());
    } else {
      // A bean whose key is temporary therefore reloads as null.
      return (T) loadBeanByID(bean.getID());
    }
  }
}
