/*
 * Finds and removes effective-dated ranges whose required links point at a version that does not
 * exist on the same date. A private traverser walks foreign keys and arrays from the beans listed
 * in the period's expiration-date-check diff items. It records, for each bean, the keys it depends
 * on, and that dependency map is then followed transitively. remove() applies this once per slice
 * from the edit effective date onward and cuts the matching chunk from each orphaned referrer.
 * findOrphanedFields runs the same check at the slice date without removing anything.
 */
package gw.api.policy.period;

import com.elnovio.commons.entity.type2.ILinkPropInfoInternal;
import com.elnovio.pc.domain.policy.period.impl.KeyRefIterator;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.EffectiveDatedFields;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.diff.DiffItem;
import gw.api.effdate.EffDatedUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.ReflectUtil;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.util.Pair;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;

import typekey.DiffReason;

/**
 * Class used to remove orphaned effective dated ranges.
 */
public class OrphanedEffDatedRanges {

  /**
   * A property carrying this datamodel tag is never pruned, even when its target is missing.
   */
  private static final String DO_NOT_PRUNE_TAG = "preserve_null_links";

  private final PolicyPeriod _period;

  public OrphanedEffDatedRanges(PolicyPeriod period) {
    _period = period;
  }

  /**
   * Returns the union of version lists changed across all chunks; the result is empty when nothing
   * was orphaned.
   */
  public Set<EffDatedVersionList> remove() {
    List<Date> allEffectiveDates = _period.getAllEffectiveDates();
    int numEffDates = allEffectiveDates.size();

    Set<EffDatedVersionList> alteredVersionLists = new HashSet<EffDatedVersionList>();

    Date editEffectiveDate = _period.getEditEffectiveDate();
    for (int idx = 0; idx < numEffDates; idx ++) {
      Date startDate = allEffectiveDates.get(idx);
      // Slices starting before the edit date are left untouched. Example: with effective dates d0
      // < d1 < d2 and an edit date of d1, idx 0 is skipped, and the chunks are [d1, d2) and [d2,
      // period end).
      if (!startDate.before(editEffectiveDate)) {
        int nextIdx = idx + 1;
        // The last slice has no next date, so the chunk ends at the period end.
        Date endDate = nextIdx < numEffDates ? allEffectiveDates.get(nextIdx) : _period.getPeriodEnd();
        alteredVersionLists.addAll(removeOrphanedRangesForChunk(startDate, endDate));
      }
    }
    return alteredVersionLists;
  }

  /**
   * Returns all pairs from all new versions to its properties
   * that should have a new version as a target, but doesn't.
   */
  public Set<Pair<EffDated,IEntityPropertyInfo>> findOrphanedFields() {
    EffDatedLinkTraverser traverser = new EffDatedLinkTraverser();
    Date sliceDate = _period.getSliceDate();
    for (DiffItem diff : _period.getDiffItems(DiffReason.TC_EXPIRATIONDATECHECK)) {
      if ( diff.isEffDated() ) {
        // Only foreign keys are followed here, not arrays.
        traverser.iterateOverForeignKeys( diff.getEffDatedBean().getVersionListUntyped(), sliceDate );
      }
    }

    Set<Pair<EffDated,IEntityPropertyInfo>> versionsWithNullFKs = new HashSet<Pair<EffDated,IEntityPropertyInfo>>();
    for ( Key targetFixedId : traverser.getAllTraversed() ) {
       EffDated targetBean = getVersionAsOf(targetFixedId, sliceDate);
       // The period has no version of the bean at this date, or the bean is an
       // EffectiveDatedFields, so the key is skipped.
       if (targetBean == null || targetBean instanceof EffectiveDatedFields) {
         continue;
       }
       for ( Pair<Key,IEntityPropertyInfo> referencedFixedId : traverser.getAllReferencesFrom( targetFixedId ) ) {
         EffDated refersTo = getVersionAsOf( referencedFixedId.getFirst(), sliceDate);
         // A transitively reachable key with no version at the slice date is reported, paired with
         // the property of the link that reaches it.
         if ( refersTo == null ) {
           versionsWithNullFKs.add( Pair.make( targetBean, referencedFixedId.getSecond() ));
         }
       }
    }
    return versionsWithNullFKs;
  }

  /**
   * Starting from edited versions in the period, finds versions in the range whose foreign keys
   * point at a version that does not exist in the range.  If such a link can be "pruned"
   * (based on the datamodel), the range is removed from the referring version.
   */

  private Set<EffDatedVersionList> removeOrphanedRangesForChunk(Date startDate, Date endDate) {
    EffDatedLinkTraverser traverser = new EffDatedLinkTraverser();
    for (DiffItem diff : _period.getDiffItems(DiffReason.TC_EXPIRATIONDATECHECK)) {
      if ( diff.isEffDated() ) {
        // Arrays are followed as well, so an array element depends on its container, and a missing
        // container orphans the element.
        traverser.iterateOverForeignKeysAndArrays(diff.getEffDatedBean().getVersionListUntyped(), startDate);
      }
    }

    Set<EffDatedVersionList> alteredVersionLists = new HashSet<EffDatedVersionList>();
    for ( Key targetFixedId : traverser.getAllTraversed() ) {
       EffDated targetBean = getVersionAsOf(targetFixedId, startDate);
       if (targetBean == null || targetBean instanceof EffectiveDatedFields) {
         continue;
       }
       // References are transitive. If A links to B and B links to C, then a missing C at
       // startDate prunes A as well, provided the property on the B-to-C link can be pruned.
       for ( Pair<Key,IEntityPropertyInfo> referencedFixedId : traverser.getAllReferencesFrom( targetFixedId ) ) {
         EffDated refersTo = getVersionAsOf( referencedFixedId.getFirst(), startDate);
         IEntityPropertyInfo propertyInfo = referencedFixedId.getSecond();
         if ( refersTo == null && canPrune(propertyInfo)) {
           // removeChunk is called by reflection with the chunk bounds; its version list is
           // recorded so the caller knows what changed.
           ReflectUtil.invokeMethod(targetBean, "removeChunk", new Object[]{startDate, endDate});
           alteredVersionLists.add( targetBean.getVersionListUntyped() );
           // One removal per bean per chunk is enough, so the remaining references are not
           // checked.
           break;
         }
       }
    }
    return alteredVersionLists;
  }

  private boolean canPrune(IEntityPropertyInfo propertyInfo) {
    return ! InternalMethods.asIEntityPropInfoInternal(propertyInfo).getDatamodelTags().containsKey(DO_NOT_PRUNE_TAG) ;
  }

  private class EffDatedLinkTraverser extends KeyRefIterator {

    final Map<Key, Set<Pair<Key, IEntityPropertyInfo>>> _referenceMap =
        new HashMap<Key, Set<Pair<Key, IEntityPropertyInfo>>>();

    public EffDatedLinkTraverser() {
    }

    @Override
    protected void handleForeignKey(EffDated effDated, ILinkPropertyInfo fk) {
      // The raw field value is read, so a link is recorded only when a key is stored in it.
      Key fkID = (Key) InternalMethods.asEffDatedInternal(effDated).getRawFieldValue(fk);
      // Only effective-dated, non-nullable links are tracked, and the bean's own fixed-ID property
      // is excluded.
      if (fkID != null && isValidFK(effDated, fk)) {
        addReference(effDated.getFixedId(), Pair.make(fkID, (IEntityPropertyInfo) fk));
      }
    }

    @Override
    protected void handleArray(EffDatedVersionList containerVL, Date sliceDate, IArrayPropertyInfo arrayProp) {
      if ( isValidArray( arrayProp ) ) {
        // Each element is recorded as depending on the container's fixed ID through the array
        // property.
        Key rootKey = containerVL.getKey().getFixedId();
        List<EffDated> arrayBeans = containerVL.getArrayAsOf( arrayProp, sliceDate );
        for ( EffDated effDated : arrayBeans ) {
          addReference( effDated.getFixedId(), Pair.make( rootKey, (IEntityPropertyInfo) arrayProp ) );
        }
      }
    }

    /**
     * Links that allow null are not tracked.
     */
    protected boolean isValidFK(KeyableBean bean, ILinkPropertyInfo fk) {
      return ((ILinkPropInfoInternal) fk).isEffDated() &&
          ! InternalMethods.asILinkPropInfoInternal(fk).allowNullValue() &&
          ! ObjectUtils.equals(fk, EffDated.FIXEDID_DYNPROP.get(bean.getIntrinsicType()));
    }

    /**
     * Arrays are tracked only when their component type is effective-dated and the array does not
     * allow null.
     */
    protected boolean isValidArray(IArrayPropertyInfo arrayProp) {
      return InternalMethods.asIEntityTypeInternal(InternalMethods.asIArrayPropInfoInternal(arrayProp).getComponentEntityType()).isEffDated()
          && ! InternalMethods.asIArrayPropInfoInternal(arrayProp).allowNullValue();
    }

    private void addReference(Key from, Pair<Key, IEntityPropertyInfo> to) {
      Set<Pair<Key, IEntityPropertyInfo>> v = _referenceMap.get(from);
      if (v == null) {
        v = new HashSet<Pair<Key, IEntityPropertyInfo>>();
        _referenceMap.put(from, v);
      }
      v.add(to);
    }

    private Set<Key> getAllTraversed() {
      // Only keys with at least one recorded reference appear here.
      return _referenceMap.keySet();
    }

    private Set<Pair<Key,IEntityPropertyInfo>> getAllReferencesFrom(Key key) {
      return addRecursively(key, new HashSet<Pair<Key, IEntityPropertyInfo>>());
    }

    private Set<Pair<Key,IEntityPropertyInfo>> addRecursively(Key from, Set<Pair<Key, IEntityPropertyInfo>> references) {
      Set<Pair<Key, IEntityPropertyInfo>> keys = _referenceMap.get(from);
      if (keys != null) {
        for ( Pair<Key,IEntityPropertyInfo> k : keys ) {
          // The visited check stops cycles in the dependency map from recursing forever.
          if (!references.contains(k)) {
            references.add(k);
            addRecursively(k.getFirst(), references);
          }
        }
      }
      return references;
    }
  }

  /**
   * Builds the key's version list within this period, and returns null when no version covers the
   * date; both public methods use that null to detect an orphan.
   */
  private EffDated getVersionAsOf(Key key, Date date) {
    return EffDatedUtil.createVersionList(_period, key).getVersionAsOf(date);
  }
}
