package gw.api.match;

import entity.EffDated;
import entity.KeyableBean;

import gw.api.logicalmatch.AnonymousBeanKey;
import gw.api.logicalmatch.LogicalMatcher;
import gw.entity.IEntityPropertyInfo;
import gw.lang.PublishInGosu;

import java.util.HashSet;
import java.util.Set;

/**
 * Identifies a record by its logical content, so that equivalent beans with different IDs produce
 * equal keys. The key is fixed when the object is built.
 */
@PublishInGosu
/*
 * A key class leveraged by matching framework, allowing identification of records by their "logical" content,
 * rather than by ID or other similar traits that may differ between otherwise equivalent entities.
 *
 * In general, EffDated beans keyed by the FixedID, all non-effdated beans keyed by their database ID.  That
 * representation is obfuscated via AnonymousBeanKey.
 *
 * The MatchableKey also supports the 'LogicalMatcher' interface as a means to support custom keying on entity types.
 *
 */
public class MatchableKey implements Comparable {

    Object _aKey;
    KeyableBean _kb;

    public MatchableKey(KeyableBean kb) {
        if (null == kb)
            throw new IllegalArgumentException("Cannot construct MatchableKey with NULL keyable bean");

        _kb = kb;

        Set<IEntityPropertyInfo> idSet = new HashSet<IEntityPropertyInfo>();
        // This check runs first, so an EffDated bean that also implements LogicalMatcher is keyed
        // by its own genKey(), not by FixedID.
        if(kb instanceof LogicalMatcher) {
            _aKey = ((LogicalMatcher)kb).genKey();
        }
        else if (kb instanceof EffDated) {
            EffDated eb = (EffDated) kb;
            // Keyed by FixedID rather than ID, so beans with different IDs but the same FixedID
            // give equal keys.
            idSet.add(EffDated.FIXEDID_DYNPROP.get(eb.getFixedId().getType()));
            _aKey = new AnonymousBeanKey(eb, idSet);
        }
        else {
            idSet.add(KeyableBean.ID_DYNPROP.get(kb.getID().getType()));
            _aKey = new AnonymousBeanKey(kb, idSet);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o)
            return false;

        if(!(o instanceof MatchableKey))
            return false;

        MatchableKey mk = (MatchableKey)o;
        // For a LogicalMatcher bean, equality comes from the bean's own match and _aKey is not
        // compared. hashCode still uses _aKey, so genKey() must agree with isLogicalMatchUntyped
        // for hash lookups to find a match.
        if(_kb instanceof LogicalMatcher)
            // compare through the bean's own logical match implementation
            return ((LogicalMatcher)_kb).isLogicalMatchUntyped(mk._kb);
        else
            return _aKey.equals(mk._aKey);
    }

    @Override
    public int hashCode() {
        return _aKey.hashCode();
    }

    @Override
    public int compareTo(Object o) {
        // The subtraction is done in long so it cannot overflow. For example, Integer.MAX_VALUE
        // minus -1 is 2147483648, which would wrap to negative as an int. Keys with equal hash
        // codes compare as 0.
        long hashDiff = (long) hashCode() - o.hashCode();
        return ((0 == hashDiff)?0:((hashDiff > 0)?1:-1)); // orders by hash code
    }
}
