// Stand-in for the host platform's DomainGraphSupport: only the members this code base calls.
package com.elnovio.pl.domain.archiving;

import entity.Account;
import entity.Contact;
import entity.Job;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.RootInfo;
import entity.WorksheetContainer;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;
import java.util.List;
import typekey.ArchiveFinalStatus;
import typekey.PurgeType;

public class DomainGraphSupport<T> {
  public void addAdditionalPurgedEvent(Object o, String s) {
  }

  public void applicationPostRestore(RootInfo rootInfo, ArchiveFinalStatus archiveFinalStatus, List<String> archiveRestoreMessageKeys) {
  }

  public void archiveDomainGraphInstance(PolicyPeriod policyPeriod) {
  }

  public TableGraph getDomainGraph() {
    return null;
  }

  public String getInformationalString(Account rootInfo) {
    return null;
  }

  public String getInformationalString(Contact rootInfo) {
    return null;
  }

  public String getInformationalString(Job rootInfo) {
    return null;
  }

  public String getInformationalString(Policy rootInfo) {
    return null;
  }

  public String getInformationalString(PolicyPeriod rootInfo) {
    return null;
  }

  public String getInformationalString(PolicyTerm rootInfo) {
    return null;
  }

  public String getInformationalString(WorksheetContainer rootInfo) {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(Account rootInfo) {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(Contact rootInfo) {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(Job rootInfo) {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(Policy rootInfo) {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(PolicyPeriod policyPeriod) {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(PolicyTerm rootInfo) {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(WorksheetContainer rootInfo) {
    return null;
  }

  public IEntityType getRootType() {
    return null;
  }

  public void goToPage(Account rootInfo) {
  }

  public void goToPage(Contact rootInfo) {
  }

  public void goToPage(Job rootInfo) {
  }

  public void goToPage(Policy rootInfo) {
  }

  public void goToPage(PolicyPeriod policyPeriod) {
  }

  public void goToPage(PolicyTerm rootInfo) {
  }

  public void goToPage(WorksheetContainer rootInfo) {
  }

  public boolean isSafeOverlapEntry(KeyableBean fromBean, ILinkPropertyInfo linkProperty, Key key) {
    return false;
  }

  public void purgeDomainGraphInstance(Object o) {
  }

  public void purgeDomainGraphInstance(RootInfo rootInfo, PurgeType purgeType) {
  }

  public boolean retainEntity(IEntityType entityType) {
    return false;
  }

  public void updateRootInfoObjectOnArchive(Account rootInfo) {
  }

  public void updateRootInfoObjectOnArchive(Contact rootInfo) {
  }

  public void updateRootInfoObjectOnArchive(Job rootInfo) {
  }

  public void updateRootInfoObjectOnArchive(Policy rootInfo) {
  }

  public void updateRootInfoObjectOnArchive(PolicyPeriod rootInfo) {
  }

  public void updateRootInfoObjectOnArchive(PolicyTerm rootInfo) {
  }

  public void updateRootInfoObjectOnArchive(WorksheetContainer rootInfo) {
  }

  public boolean visitLink(IEntityType type, ILinkPropertyInfo propertyInfo) {
    return false;
  }
}
