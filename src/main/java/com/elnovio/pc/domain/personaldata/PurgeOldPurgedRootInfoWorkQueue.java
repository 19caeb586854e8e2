/*
 * Work queue that deletes old PurgedRootInfo records for personal-data purges. findTargets selects
 * the records whose purge date is older than the configured number of days to keep.
 * processWorkItem then removes each selected record and commits its bundle.
 */
package com.elnovio.pc.domain.personaldata;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;

import entity.PurgedRootInfo;
import entity.StandardWorkItem;

import gw.api.database.IQueryBuilder;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import java.util.Date;
import java.util.Iterator;

import typekey.BatchProcessType;
import typekey.PurgeType;

public class PurgeOldPurgedRootInfoWorkQueue extends PCBulkInsertWorkQueueBase<PurgedRootInfo> {
  public PurgeOldPurgedRootInfoWorkQueue() {
    super(BatchProcessType.TC_CLEANUPPURGEDROOTINFO, StandardWorkItem.TYPE.get(), PurgedRootInfo.TYPE.get());
  }

  @Override
  protected Iterator findTargets(IQueryBuilder sourceQuery) {
    // The cutoff is the current date minus KeepPurgedRootsForDays. For example, a value of 30
    // moves the cutoff back 30 days. A record purged 31 days ago is then older than the cutoff and
    // is selected.
    Date dateToDestroy = DateUtil.addDays(DateUtil.currentDate(), -(Integer.valueOf((Integer) PCConfigParameters.KeepPurgedRootsForDays.getValue())));
    // LessThan excludes a record dated exactly at the cutoff. Only records of the personal-data
    // purge type are selected, and the SQL is logged.
    sourceQuery.<Date>compare(PurgedRootInfo.PURGEDATE_PROP.get(), Relop.LessThan, dateToDestroy)
        .compare(PurgedRootInfo.PURGETYPE_PROP.get(), Relop.Equals, PurgeType.TC_PERSONALDATA)
        .withLogSQL(true);
    return ((Query) sourceQuery).select().iterator();
  }

  @Override
  public void processWorkItem(StandardWorkItem item) throws Exception {
    PurgedRootInfo purgedRootInfo = extractTarget(item);
    purgedRootInfo.remove();
    purgedRootInfo.getBundle().commit();
  }
}
