/*
 * Identifies a diff tree node by value, so that nodes built from two separate diffs can be
 * matched. A key is one of two kinds. It is either a pure path of non-null labels, or an entity
 * with a date and the parent generator's hash code plus an empty or one-label path. equals and
 * hashCode compare effective-dated entities by fixed id, so two instances sharing a fixed id give
 * equal keys; other entities use their own equals. The constructors validate their inputs and
 * store the given entity and array as they are.
 */
package gw.api.diff.node.key;

import entity.EffDated;
import entity.KeyableBean;

import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.pl.persistence.core.Key;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang.ObjectUtils;

/**
 * A common key that identifies a <code>DiffTreeNode</code>, even across two different diff's
 *  allowing each <code>DiffTreeNode</code> to assume it knows which node it should be compared
 *  against.
 */
public class DiffTreeNodeKey {

    /**
     * Only the generator's hash code is kept, so equality compares parent generators by hash
     * value; it stays 0 for pure path keys.
     */
    private int _parentGeneratorHashCode;
    private KeyableBean _entity;
    private Date _date;
    /**
     * Never null: path keys hold the given labels, and entity keys hold an empty or one-element
     * array.
     */
    private String[] _path;

    public DiffTreeNodeKey(String[] path) {
        validatePath(path);
        _path = path;
    }

    public DiffTreeNodeKey(KeyableBean entity, Date date, IKeyedNodeGenerator parentGenerator) {
        validateEntityAndParentGenerator(entity, parentGenerator);
        _entity = entity;
        _parentGeneratorHashCode = parentGenerator.hashCode();
        _date = date;
        _path = new String[0];
    }

    public DiffTreeNodeKey(KeyableBean entity, Date date, String label, IKeyedNodeGenerator parentGenerator) {
        validateEntityAndParentGenerator(entity, parentGenerator);
        // The single label is checked like any path, so a null label throws
        // IllegalArgumentException.
        String[] path = {label};
        validatePath(path);
        _entity = entity;
        _parentGeneratorHashCode = parentGenerator.hashCode();
        _date = date;
        _path = path;
    }

    private void validateEntityAndParentGenerator(KeyableBean entity, IKeyedNodeGenerator parentGenerator) {
        if (entity == null) {
            throw new IllegalArgumentException("Non-null path expected.");
        }
        if (parentGenerator == null) {
            throw new IllegalArgumentException("Parent generator node expected.");
        }
    }

    private void validatePath(String[] path) {
        if (path == null) {
            throw new IllegalArgumentException("Non-null path expected.");
        }
        for (String p : path) {
            if (p == null) {
                throw new IllegalArgumentException("All path elements must be non-null.");
            }
        }
    }

    public KeyableBean getEntity() {
        return _entity;
    }

    public Date getDate() {
        return _date;
    }

    /**
     * Returns the stored array itself; TextNodeGenerator copies it before extending it.
     */
    public String[] getPath() {
        return _path;
    }

    @Override
    public int hashCode() {
        // Folds the parts in a fixed order (parent hash, entity, date, path), each step computing
        // 31 * result + next. The entity step is skipped for pure path keys, and it uses the fixed
        // id for effective-dated entities so it agrees with entitiesEqual.
        int result = _parentGeneratorHashCode;

        if (_entity != null) { // This DiffTreeNode represents an entity.

            if (_entity instanceof EffDated) {
                EffDated effDated = (EffDated) _entity;
                result = combineHashCodes(result, effDated.getFixedId().hashCode()); // Match on fixed ids, not instances.
            } else {
                result = combineHashCodes(result, _entity.hashCode());
            }

        }

        // Example: parent hash 7, no entity, null date, path {"A"}. The date step gives 31*7+0 =
        // 217. Arrays.hashCode({"A"}) is 31+65 = 96, so the result is 31*217+96 = 6823.
        result = combineHashCodes(result, _date != null ? _date.hashCode() : 0);
        result = combineHashCodes(result, Arrays.hashCode(_path));

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiffTreeNodeKey that = (DiffTreeNodeKey) o;

        if (_parentGeneratorHashCode != that._parentGeneratorHashCode) return false; // Match on the parent generator.
        // Dates are compared with Date.equals, so two keys match only when both dates are null or
        // hold the same instant.
        if (_date != null ? !_date.equals(that._date) : that._date != null) return false;
        if (!entitiesEqual(_entity, that._entity)) return false; // Match on fixed ids, not instances.
        if (!Arrays.equals(_path, that._path)) return false;

        return true;
    }

    @Override
    public String toString() {
        // Lists only the parts that are set, comma separated, for example "Path = [A, B]" for a
        // pure path key; a zero parent hash counts as unset.
        StringBuffer sb = new StringBuffer();
        boolean printed = false;

        if (_entity != null) {
            sb.append("Entity = '");
            sb.append(_entity == null ? "null" : _entity);
            sb.append("'");
            printed = true;
        }

        if (_date != null) {
            if (printed) {
                sb.append(", ");
            }
            sb.append("Date = '");
            sb.append(_date == null ? "null" : _date);
            sb.append("'");
            printed = true;
        }

        if (_parentGeneratorHashCode != 0) {
            if (printed) {
                sb.append(", ");
            }
            sb.append("ParentGeneratorHash = {");
            sb.append(_parentGeneratorHashCode);
            sb.append("}");
            printed = true;
        }

        if (_path.length != 0) {
            if (printed) {
                sb.append(", ");
            }
            sb.append("Path = [");
            for (int i = 0; i < _path.length; i++) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(_path[i]);
            }
            sb.append("]");
        }

        return sb.toString();
    }

    private static int combineHashCodes(int hash1, int hash2) {
        return (31 * hash1) + hash2;
    }

    private static boolean entitiesEqual(KeyableBean entity1, KeyableBean entity2) {
        // Two nulls match and a single null never does. Fixed ids are compared (null-safe) only
        // when both entities are effective-dated; otherwise the first entity's equals decides.
        if (entity1 == null && entity2 == null)
            return true;
        else if (entity1 == null || entity2 == null)
            return false;
        else if (entity1 instanceof EffDated && entity2 instanceof EffDated) {
            EffDated effDated1 = (EffDated) entity1;
            EffDated effDated2 = (EffDated) entity2;

            Key fid1 = effDated1.getFixedId();
            Key fid2 = effDated2.getFixedId();

            return ObjectUtils.equals(fid1, fid2);
        } else {
            return entity1.equals(entity2);
        }
    }
}
