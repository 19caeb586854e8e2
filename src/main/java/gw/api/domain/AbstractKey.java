package gw.api.domain;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ObjectUtils;

/**
 * This internal class represents a key. It must provide good hashCodes and equals
 * methods and thus should be overridden by well defined internal subclasses
 */
public abstract class AbstractKey {
  // Entity Type
  protected IEntityType _type;

  /**
   * Create a new internal key
   * @param type the entity type
   */
  protected AbstractKey(IEntityType type) {
    _type = type;
  }

  /**
   * Gets type
   *
   * @return the {@link gw.entity.IEntityType}
   */
  public IEntityType getType() {
    return _type;
  }

  /**
   * Hashcode method used for hashing in a map
   *
   * @return a hashcode
   */
  @Override
  public int hashCode() {
    // XOR the hash code of all the properties that identify this
    IEntityType type = getType();
    // Start from the type's hash and XOR in each identity value. XOR ignores order, so iteration
    // order of the properties (a HashMap key set in FieldMapKey) cannot change the result. Two
    // properties with equal value hashes cancel each other out.
    int hash = ObjectUtils.hashCode(type);
    for (IEntityPropertyInfo prop : getIdentityProperties()) {
      Object val = getValueOfIdentityProperty(prop);
      hash ^= ObjectUtils.hashCode(val);
    }
    return hash;
  }

  /**
   * Equals method for the keys
   *
   * @param arg object used in comparison
   * @return true or false
   */
  @Override
  public boolean equals(Object arg) {
    if (this == arg) {
      return true;
    }
    if (!(arg instanceof AbstractKey)) {
      return false;
    }
    AbstractKey argKey = (AbstractKey) arg;

    // Both keys must carry the same identity properties before any values are compared. A key with
    // one extra property is never equal, even if every shared value matches.
    if (!identityPropertiesEqual(argKey)) {
      return false;
    }

    // equality for the type check - maybe same property comparisons can hold true only for specific types
    if (getType() != argKey.getType()) {
      return false;
    }

    // check each property
    for (IEntityPropertyInfo prop : getIdentityProperties()) {
      Object val = getValueOfIdentityProperty(prop);
      // The property sets matched above, so every prop here is also one of argKey's identity
      // properties.
      Object argVal = argKey.getValueOfIdentityProperty(prop);

      if (!ObjectUtils.equals(val, argVal)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Return a list of columns that identify this row in the database
   *
   * @return an iterable of column information
   */
  protected abstract Iterable<? extends IEntityPropertyInfo> getIdentityProperties();

  /**
   * Return the value corresponding to the column in question for THIS row
   *
   * @param prop column to be inspected
   * @return value of a specific column
   */
  protected abstract Object getValueOfIdentityProperty(IEntityPropertyInfo prop);


  /**
   * Compares the two property collections as multisets, ignoring order. For example, [a, b]
   * matches [b, a], but [a, a] does not match [a]. It returns false as soon as the other key has a
   * property left over.
   */
  private boolean identityPropertiesEqual(AbstractKey key) {
    //Copy this items identity properties into a list
    List<IEntityPropertyInfo> listCopy = new ArrayList<IEntityPropertyInfo>();
    for (IEntityPropertyInfo propInfo : getIdentityProperties()) {
      listCopy.add(propInfo);
    }

    //Remove the other keys identity properties
    for (IEntityPropertyInfo argPropInfo : key.getIdentityProperties()) {
      if (!listCopy.remove(argPropInfo)) {
        return false;
      }
    }
    //Did we remove both keys identity properties
    return listCopy.size() == 0;

  }
}
