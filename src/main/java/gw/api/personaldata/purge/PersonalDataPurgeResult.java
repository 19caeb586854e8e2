package gw.api.personaldata.purge;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.elnovio.pc.domain.personaldata.purge.PersonalDataPurgeTree;

import entity.DestructionRootPinnable;

import gw.lang.PublishInGosu;
import gw.util.Triple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * This class represents the result of running the personal data purge process on a given
 * {@link DestructionRootPinnable} entity type.
 */
@PublishInGosu
public final class PersonalDataPurgeResult {
  /**
   * Every getter queries the tree on each call rather than caching, so results follow the tree's
   * current state.
   */
  private final PersonalDataPurgeTree _purgeTree;

  public PersonalDataPurgeResult(PersonalDataPurgeTree purgeTree) {
    _purgeTree = purgeTree;
  }

  /**
   * Returns the current status of this result.
   * @return the {@link PersonalDataPurgeStatus}
   */
  public PersonalDataPurgeStatus getStatus() {
    return _purgeTree.getPurgeStatus();
  }

  /**
   * Returns a list containing all reasons as to why the processed {@link DestructionRootPinnable}
   * entities cannot be purged. This list is of the shape
   * {@code List<Triple<destructionRoot, reasonCode, message>>} where each element contains the
   * destruction root entity the reason was recorded for, the {@link UnpurgeableReasonCode reason code}
   * and the message explaining the reason.
   * @return a list of triples containing the reason detail.
   * @see UnpurgeableReasonCollector#getAllReasons()
   */
  public List<Triple<DestructionRootPinnable,UnpurgeableReasonCode,String>> getUnpurgeableReasons() {
    // A fresh list is built on each call, so callers can modify it without touching the collector.
    var reasonList = Lists.<Triple<DestructionRootPinnable,UnpurgeableReasonCode,String>>newArrayList();
    var reasonCollector = _purgeTree.getUnpurgeableReasonCollector();
    // Reasons are grouped by pinnable and keep their insertion order within one pinnable, but the
    // order of pinnables is not fixed.
    for (var reason : reasonCollector.getAllReasons()) {
      reasonList.add(new Triple<>(reason.getPinnable(), reason.getReasonCode(), reason.getMessage()));
    }
    return reasonList;
  }

  /**
   * Gets the collector's keys where each key is a destruction root pinnable for which one or more
   * unpurgeable reasons were recorded.
   *
   * @return the collection of pinnables that have unpurgeable reasons
   */
  public Collection<DestructionRootPinnable> getPinnablesWithUnpurgeableReasons() {
    // This is the collector's live key set, not a copy. Later additions or removals in the
    // collector show through, and removals here change the collector.
    return _purgeTree.getUnpurgeableReasonCollector().getKeys();
  }

  /**
   * Returns a collection of the reason codes that explain why the destruction root entity could not
   * be purged completely.
   * @param destructionRoot a destruction root (or a child node) entity
   * @return a collection of all the unpurgeable reason codes for the given `destructionRoot`
   * @see UnpurgeableReasonCollector#getReasonCodes(DestructionRootPinnable)
   */
  public Collection<UnpurgeableReasonCode> getUnpurgeableReasonCodesFor(DestructionRootPinnable destructionRoot) {
    // A root with no recorded reasons yields an empty list. Duplicate codes for the same root are
    // all kept.
    List<UnpurgeableReasonCode> unpurgeableReasonCodes = new ArrayList<>();
    Collection<UnpurgeableReasonCollector.UnpurgeableReason>
        unpurgeableReasons = _purgeTree.getUnpurgeableReasonCollector().getReasons(destructionRoot);
    for (var unpurgeableReason : unpurgeableReasons) {
      unpurgeableReasonCodes.add(unpurgeableReason.getReasonCode());
    }
    return unpurgeableReasonCodes;
  }

  /**
   * Returns a collection of the messages that explain why the destruction root entity could not
   * be purged completely.
   * @param destructionRoot a destruction root (or a child node) entity
   * @return a collection of all the unpurgeable reason messages for the given `destructionRoot`
   * @see #getUnpurgeableReasonCodesFor(DestructionRootPinnable)
   */
  public Collection<String> getUnpurgeableReasonsFor(DestructionRootPinnable destructionRoot) {
    // Both this and getUnpurgeableReasonCodesFor walk the same reason list. As long as no reasons
    // are added in between, messages and codes can be paired by index.
    List<String> reasons = new ArrayList<>();
    Collection<UnpurgeableReasonCollector.UnpurgeableReason>
        unpurgeableReasons = _purgeTree.getUnpurgeableReasonCollector().getReasons(destructionRoot);
    for (var unpurgeableReason : unpurgeableReasons) {
      reasons.add(unpurgeableReason.getMessage());
    }
    return reasons;
  }

  /**
   * Gets the collection of purgeable destruction root pinnables, i.e. the pinnables of all
   * purgeable nodes of the purge tree.
   * @return collection of {@link DestructionRootPinnable}
   * @see PersonalDataPurgeTree#getPurgeableNodes()
   */
  public Collection<DestructionRootPinnable> getPurgeablePinnables() {
    // Collected into a HashSet, so a pinnable shared by several nodes appears once and no order is
    // kept.
    Set<PersonalDataPurgeTree.Node> purgeableNodes = _purgeTree.getPurgeableNodes();
    Set<DestructionRootPinnable> purgeablePinnables = Sets.newHashSet();
    for (PersonalDataPurgeTree.Node purgeableNode : purgeableNodes) {
      purgeablePinnables.add(purgeableNode.getPinnable());
    }
    return purgeablePinnables;
  }

  /**
   * Convenience method that checks whether in this processed tree there were one or more nodes marked
   * as must-destroy but are currently not in a state where they could be purged.
   * @return {@code true} if any sub-Pinnable in this processed tree should be purged but cannot be,
   * {@code false} otherwise
   */
  public boolean hasMustDestroyNodesThatAreNotPurgeable() {
    // True only when the tree reports at least one such node; an empty set gives false.
    return !_purgeTree.getMustDestroyNodesThatAreNotPurgeable().isEmpty();
  }
}
