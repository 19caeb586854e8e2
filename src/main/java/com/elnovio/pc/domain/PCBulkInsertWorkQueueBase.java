/*
 * Base for work queues that bulk-insert StandardWorkItems for target beans of type T. The single
 * findTargets(IQueryBuilder) hook supplies the target criteria to the bulk insert-select and to
 * the plain iterator alike, so both paths pick the same targets.
 */
package com.elnovio.pc.domain;

import com.elnovio.pl.system.database.query.InsertSelectBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.KeyableBean;
import entity.StandardWorkItem;

import gw.api.database.IQueryBuilder;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.entity.IEntityType;
import gw.processes.BulkInsertWorkQueueBase;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import typekey.BatchProcessType;

/**
 * Work Queue Implementation of {@link BulkInsertWorkQueueBase}.
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class PCBulkInsertWorkQueueBase<T extends KeyableBean> extends BulkInsertWorkQueueBase<T, StandardWorkItem> {

  protected PCBulkInsertWorkQueueBase(BatchProcessType queuetype, IEntityType workItemType, IEntityType targetType) {
    super(queuetype, workItemType, targetType);
  }

  protected final void buildBulkInsertSelect(Object builder, List<Object> params) {
    //noinspection unchecked
    final InsertSelectBuilder insertSelectBuilder = (InsertSelectBuilder) builder;
    // One clock reading stamps every row of this insert with the same business creation time.
    final Date dbNow = PLDependencies.getSystemClock().getDateTime();
    insertSelectBuilder.mapColumn(StandardWorkItem.BUSINESSCREATIONTIME_PROP.get(), dbNow);
    excludeDuplicatesOnStandardWorkItem(builder, false);
    // The returned iterator is discarded; the call is made only for the criteria the subclass adds
    // to the insert's source query.
    findTargets(extractSourceQuery(builder));
  }

  protected abstract Iterator findTargets(IQueryBuilder query);

  @Override
  public final Iterator<T> findTargets() {
    // This is a plain query over the target type, so filtering depends entirely on the subclass
    // hook.
    final Query<T> query = Queries.createQuery(getTargetType());
    //noinspection unchecked
    return findTargets(query);
  }
}
