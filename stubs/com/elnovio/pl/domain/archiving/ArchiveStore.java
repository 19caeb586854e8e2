// Stand-in for the host platform's archive store: what is archived is kept in memory, in this server only.
package com.elnovio.pl.domain.archiving;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.core.Key;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import typekey.ArchiveState;
import typekey.PolicyTermArchiveState;

/**
 * Archiving a root records it here with its archive date and marks it archived (ArchiveState); a
 * policy period's term becomes fully or partially archived. Restoring takes the root out again and
 * clears the mark; the term's state is then the program's to set.
 */
public final class ArchiveStore {
  private static final Map<Key, Date> ARCHIVED = new ConcurrentHashMap<>();

  private ArchiveStore() {
  }

  public static void archive(KeyableBean root) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    bundle.add(root);
    Date now = PLDependencies.getSystemClock().getDateTime();
    ARCHIVED.put(root.getID(), now);
    root.setFieldValue("ArchiveState", ArchiveState.TC_ARCHIVED);
    root.setFieldValue("Archivedate", now);
    if (root instanceof PolicyPeriod) {
      PolicyTerm term = bundle.add(((PolicyPeriod) root).getPolicyTerm());
      Query<PolicyPeriod> periods = Queries.createQuery(PolicyPeriod.TYPE.get());
      periods.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
      boolean all = true;
      for (PolicyPeriod period : periods.select()) {
        all &= isArchived(period);
      }
      term.setFieldValue("PolicyTermArchiveState", all ? PolicyTermArchiveState.TC_FULLYARCHIVED : PolicyTermArchiveState.TC_PARTIALLYARCHIVED);
    }
    bundle.commit();
  }

  public static boolean isArchived(Object root) {
    Key key = root instanceof KeyableBean ? ((KeyableBean) root).getID() : null;
    return key != null && ARCHIVED.containsKey(key);
  }

  /** Gives the root back in the bundle it is in, no longer archived; a root not archived comes back as it is. */
  public static <T extends KeyableBean> T restore(T root) {
    if (ARCHIVED.remove(root.getID()) != null) {
      root.setFieldValue("ArchiveState", null);
      root.setFieldValue("Archivedate", null);
    }
    return root;
  }
}
