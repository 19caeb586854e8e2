package gw.api.personaldata.purge;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import entity.DestructionRootPinnable;

import gw.lang.PublishInGosu;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * This class enables the collection of error codes (and associated messages) with given entities.
 * <p>
 * Each error has two main pieces of information to provide context and explanation. On the one hand, there is a
 * {@link UnpurgeableReasonCode} which acts as a classification of the type of error encountered.
 * On the other hand, there is a message describing the error.
 *
 */
@PublishInGosu
public class UnpurgeableReasonCollector {

  /**
   * ArrayListMultimap keeps duplicate reasons for one pinnable in insertion order. Keys are
   * hashed, so the pinnable's equals and hashCode decide the grouping.
   */
  private Multimap<DestructionRootPinnable, UnpurgeableReason> _nodeToReasonMap = ArrayListMultimap.create();
  /**
   * Held apart from the reason map: clear and remove leave it untouched, and only the last
   * exception set is kept.
   */
  private Pair<DestructionRootPinnable, Exception> _purgeException = null;

  public UnpurgeableReasonCollector() {
  }

  /**
   * Add a reason for the `pinnable` parameter and the `reason` of unpurgeability, corresponding
   * to the error code `reasonCode`. Reasons are stored indexed by the given entity.
   *
   * @param pinnable the entity currently being processed
   * @param reasonCode the code for the blocking reason
   * @param reason the reason description (a message) for unpurgeability
   */
  public void addReason(DestructionRootPinnable pinnable, UnpurgeableReasonCode reasonCode, String reason) {
    // There is no deduplication; adding the same code and message twice stores two entries.
    var purgeReason = new UnpurgeableReason(pinnable, reasonCode, reason);
    _nodeToReasonMap.put(pinnable, purgeReason);
  }

  /**
   * Sets an exception encountered during purge execution. Only one purge exception may be collected at
   * any given time, i.e. repeated invocations will override previous values.
   * @param pinnable the entity responsible for the thrown exception
   * @param exception the exception thrown
   */
  public void setPurgeException(DestructionRootPinnable pinnable, Exception exception) {
    _purgeException = new Pair<>(pinnable, exception);
  }

  /**
   * Returns all collected entries about unpurgeable entities and why they are not purgeable.
   *
   * @return an unmodifiable collection of instances of {@link UnpurgeableReason}
   */
  public Collection<UnpurgeableReason> getAllReasons() {
    // This is a read-only view, not a snapshot, so later addReason calls show up through it.
    return Collections.unmodifiableCollection(_nodeToReasonMap.values());
  }

  /**
   * Returns the associated error codes with the given entity.
   * @return the collection of codes corresponding to the given `pinnable` parameter
   * @see #getKeys()
   * @see #getReasons(DestructionRootPinnable) for more details
   */
  public Collection<UnpurgeableReasonCode> getReasonCodes(DestructionRootPinnable pinnable) {
    var reasonCodes = new ArrayList<UnpurgeableReasonCode>();
    for (var reason : getReasons(pinnable)) {
      reasonCodes.add(reason.getReasonCode());
    }
    return reasonCodes;
  }

  /**
   * Returns the purge exception that may have been set during purge execution.
   * @return a copy of the exception pair if one has been set (i.e. was thrown) or `null` otherwise
   */
  public Pair<DestructionRootPinnable, Exception> getPurgeException() {
    // The caller gets a new pair, not the stored one, but the pinnable and exception objects
    // inside are the same instances.
    return _purgeException == null ? null : new Pair<>(_purgeException.getFirst(), _purgeException.getSecond());
  }

  /**
   * Returns the collection of reasons associated with the given entry indexed by the `pinnable` parameter.
   *
   * @return the collection of entries corresponding to the given `pinnable` parameter
   * @see #getKeys()
   */
  public Collection<UnpurgeableReason> getReasons(DestructionRootPinnable pinnable) {
    // Returns the multimap's live list for the key. An unknown key gives an empty collection,
    // never null, and changes to the returned list write through to this collector.
    return _nodeToReasonMap.get(pinnable);
  }

  /**
   * Returns the set of keys, i.e. entities, for which this collector holds entry of collected errors.
   *
   * @return the set of keys
   */
  public Set<DestructionRootPinnable> getKeys() {
    return _nodeToReasonMap.keySet();
  }

  /**
   * Clears all the collected entries from this instance. The purge exception, if set, is kept.
   */
  public void clear() {
    // This clears reasons only; getPurgeException still returns the last exception afterwards.
    _nodeToReasonMap.clear();
  }

  /**
   * Removes all the entries for the collector tied with the given `key` parameter.
   * @param key the entity that is the corresponding index for the entries to be removed
   */
  public void remove(DestructionRootPinnable key) {
    // Removing a key that has no reasons changes nothing.
    _nodeToReasonMap.removeAll(key);
  }

  /**
   * This class holds the information for the collected reason for a given entity, i.e. the
   * {@link UnpurgeableReasonCode} and additional message with details on the error.
   */
  public static class UnpurgeableReason {
    /**
     * All fields are final. The pinnable here is also the map key this reason is stored under.
     */
    private final DestructionRootPinnable _pinnable;
    private final UnpurgeableReasonCode _reasonCode;
    private final String _message;

    public UnpurgeableReason(DestructionRootPinnable pinnable, UnpurgeableReasonCode reasonCode, String message) {
      _pinnable = pinnable;
      _reasonCode = reasonCode;
      _message = message;
    }

    public DestructionRootPinnable getPinnable() {
      return _pinnable;
    }

    public UnpurgeableReasonCode getReasonCode() {
      return _reasonCode;
    }

    public String getMessage() { return _message; }
  }
}
