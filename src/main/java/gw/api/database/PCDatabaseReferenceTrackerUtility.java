package gw.api.database;

import entity.KeyableBean;

import gw.api.personaldata.DatabaseReferenceTrackerUtility;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bean;

import java.util.Set;

/**
 * Gosu-published facade: both methods pass the bean straight to DatabaseReferenceTrackerUtility
 * and add no checks of their own.
 */
@PublishInGosu
public class PCDatabaseReferenceTrackerUtility {

  /**
   * Determines whether a retired bean is referenced in the database.
   *
   * @param bean The bean to inspect.
   * @return Does this retired bean have references in the database.
   */
  public static boolean isReferencedFromDatabase(final KeyableBean bean) {
    return DatabaseReferenceTrackerUtility.isReferencedFromDatabase(bean);
  }

  /**
   * Determines the set of beans that point to this retired bean.
   *
   * @param bean The bean to inspect.
   * @return The set beans that point to this retired bean.
   */
  public static Set<Bean> getBeansThatPointToMe(final KeyableBean bean) {
    return DatabaseReferenceTrackerUtility.getBeansThatPointToMe(bean);
  }
}
