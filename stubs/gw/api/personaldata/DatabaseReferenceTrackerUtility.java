// Stand-in for the host platform's DatabaseReferenceTrackerUtility: only the members this code base calls.
package gw.api.personaldata;

import entity.KeyableBean;
import gw.pl.persistence.core.Bean;
import java.util.Set;

public class DatabaseReferenceTrackerUtility {
  public static Set<Bean> getBeansThatPointToMe(Object o) {
    return null;
  }

  public static boolean isReferencedFromDatabase(KeyableBean keyableBean) {
    return false;
  }
}
