package com.elnovio.pc.domain.personaldata.purge;

import com.google.common.collect.Sets;
import com.elnovio.pl.system.database.query.DeleteBuilder;

import entity.KeyableBean;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This {@link PersonalDataPurgeVisitor} handles entities that are orphaned after a policy is purged.
 */
abstract class RemoveOrphanedEntityBase<T extends KeyableBean> implements PersonalDataPurgeVisitor {

  /**
   * Candidates collected by visit(); being a set, one entity reached from several periods is
   * checked and deleted once. postPurge replaces this set with reloaded rows.
   */
  protected Set<T> _possibleOrphanedEntities = new HashSet<T>();

  @Override
  public void postPurge() {
    // Reload before checking so candidates already removed by the purge drop out and each check
    // sees current database state.
    reloadOrphanedEntities();
    if (!_possibleOrphanedEntities.isEmpty()) {
      final List<T> orphanEntitiesToDelete = new ArrayList<T>();

      _possibleOrphanedEntities.forEach(possibleOrphan -> {
        // Validate an orphan.
        if (isOrphaned(possibleOrphan)) {
          orphanEntitiesToDelete.add(possibleOrphan);
        }
      });
      if (!orphanEntitiesToDelete.isEmpty()) {
        DeleteBuilder delete = new DeleteBuilder(getOrphanType());
        delete.getQuery().compareIn(getOrphanIDColumnType(), orphanEntitiesToDelete);
        // Retired orphans match too, so they are deleted along with active ones.
        delete.getQuery().withFindRetired(true);
        delete.execute();
      }
    }
  }

  /**
   * Check if {@link KeyableBean} is orphaned
   *
   * @param possibleOrphan A possible orphan.
   * @return True if {@link KeyableBean} is orphaned, otherwise false.
   */
  abstract boolean isOrphaned(T possibleOrphan);

  abstract IEntityType getOrphanType();

  abstract IColumnPropertyInfo getOrphanIDColumnType();

  protected void reloadOrphanedEntities() {
    final Query<T> query = Queries.createQuery(getOrphanType());
    query.compareIn(getOrphanIDColumnType(), _possibleOrphanedEntities);
    query.withFindRetired(true);
    // Replaces the collected beans with rows still present, including retired ones.
    _possibleOrphanedEntities = Sets.newHashSet(query.select().iterator());
  }

}
