// Stand-in for the host platform's DomainGraphSupport: only the members this code base calls.
package com.elnovio.pl.domain.archiving;

import entity.EffDatedBranch;
import entity.KeyableBean;
import entity.RootInfo;
import gw.api.importing.ImportingUtilHelper;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;
import gw.util.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import typekey.ArchiveFinalStatus;
import typekey.BatchProcessType;
import typekey.PurgeType;

/**
 * The beans that belong to one root entity, and what archiving and purging do with them. The
 * stand-in has no entity metadata to compute the graph from: a purge removes the beans of the root's
 * graph instance (see TableGraph), and archiving keeps the root in the in-memory ArchiveStore.
 */
public class DomainGraphSupport<T> implements ImportingUtilHelper {
  private final List<Pair<Object, String>> _additionalPurgedEvents = new ArrayList<>();
  private final TableGraph _domainGraph = new TableGraph(this);

  public IEntityType getRootType() {
    return null;
  }

  /** The name the registry knows the graph by: its root entity's, unless a graph names itself. */
  public String getDomainGraphName() {
    return getRootType() == null ? null : getRootType().getRelativeName();
  }

  public TableGraph getDomainGraph() {
    return _domainGraph;
  }

  public String getInformationalString(T rootInfo) {
    return String.valueOf(rootInfo);
  }

  public void goToPage(T rootInfo) {
  }

  public void updateRootInfoObjectOnArchive(T rootInfo) {
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(T rootInfo) {
    return Collections.emptyList();
  }

  public boolean visitLink(IEntityType type, ILinkPropertyInfo propertyInfo) {
    return true;
  }

  public boolean retainEntity(IEntityType entityType) {
    return false;
  }

  public boolean excludeFromReferenceEntity(IEntityType type) {
    return false;
  }

  public boolean isSafeOverlapEntry(KeyableBean fromBean, ILinkPropertyInfo linkProperty, Key key) {
    return false;
  }

  public BatchProcessType getBatchProcessType() {
    return null;
  }

  protected void filterTablesOutOfGraphWithDelegate(Set<IEntityType> tablesOutOfGraphWithDelegate) {
  }

  public EffDatedBranch getEffDatedBranchContext() {
    return null;
  }

  public void applicationPostRestore(RootInfo rootInfo, ArchiveFinalStatus archiveFinalStatus, List<String> archiveRestoreMessageKeys) {
  }

  // Events to raise for the given bean when its graph is purged.
  public void addAdditionalPurgedEvent(Object bean, String eventName) {
    _additionalPurgedEvents.add(new Pair<>(bean, eventName));
  }

  public List<Pair<Object, String>> getAdditionalPurgedEvents() {
    return Collections.unmodifiableList(_additionalPurgedEvents);
  }

  public void archiveDomainGraphInstance(T root) {
    ArchiveStore.archive((KeyableBean) root);
    updateRootInfoObjectOnArchive(root);
  }

  public void purgeDomainGraphInstance(T root) {
    purgeGraph((KeyableBean) root);
  }

  /**
   * Records the purged root in its bundle (its root type, public ID, the purge type and date, then
   * what the application adds), and removes the root's graph instance.
   */
  @SuppressWarnings("unchecked")
  public void purgeDomainGraphInstance(RootInfo rootInfo, PurgeType purgeType) {
    com.elnovio.pl.system.bundle.EntityBundleImpl bundle = (com.elnovio.pl.system.bundle.EntityBundleImpl) rootInfo.getBundle();
    entity.PurgedRootInfo purgedRootInfo = new entity.PurgedRootInfo(bundle);
    com.elnovio._generated.entity.PurgedRootInfoInternal internal = com.elnovio.pl.system.internal.InternalMethods.asPurgedRootInfoInternal(purgedRootInfo);
    internal.setPurgedEntityType(rootInfo.getID().getRootType().getRelativeName());
    internal.setPurgedEntityPublicID(rootInfo.getPublicID());
    internal.setPurgeType(purgeType);
    internal.setPurgeDate(com.elnovio.pl.system.dependency.PLDependencies.getSystemClock().getDateTime());
    initializePurgedRootInfo(bundle, (T) rootInfo, purgeType, purgedRootInfo);
    purgeGraph(rootInfo);
  }

  protected void initializePurgedRootInfo(com.elnovio.pl.system.bundle.EntityBundleImpl bundle, T rootInfo, PurgeType purgeType, entity.PurgedRootInfo purgedRootInfo) {
  }

  /** Deletes the beans of the root's graph instance in the root's bundle, as rows: no bean's removed() callback runs. */
  private void purgeGraph(KeyableBean root) {
    gw.pl.persistence.core.Bundle bundle = root.getBundle();
    for (KeyableBean bean : getDomainGraph().loadGraphInstance(root).getAllBeans()) {
      ((com.elnovio.pl.system.bundle.EntityBundleImpl) bundle).deleteRow(bundle.add(bean));
    }
  }

  public IType getIntrinsicType() {
    return TypeSystem.get(getClass());
  }
}
