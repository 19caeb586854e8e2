/*
 * Defines the contingency status typelist as a closed set of key objects, one per code, each
 * delegating its data to a TypeKeyImplManager created in the private constructor. Four status
 * constants and a named type filter are declared statically, TYPE maps codes back to instances,
 * and the static block registers a friend accessor through which framework code can create keys,
 * fetch their implementation, or reset it. Most instance methods fetch the implementation on each
 * call and forward to it.
 */
package typekey;

import com.elnovio._generated.typekey.ContingencyStatusInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Resolution status of a contingency
 */
@ExtendedType
public class ContingencyStatus implements TypeKey {
  /**
   * Final and set in the constructor, so a key's manager never changes; getCode asks it directly,
   * other methods go through its getTypeKeyImpl.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  public static final ContingencyStatus TC_FAILED = new ContingencyStatus("Failed");
  public static final ContingencyStatus TC_PENDING = new ContingencyStatus("Pending");
  public static final ContingencyStatus TC_RESOLVED = new ContingencyStatus("Resolved");
  public static final ContingencyStatus TC_WAIVED = new ContingencyStatus("Waived");

  /**
   * Names a filter called OutstandingStatuses over this typelist; the statuses it admits are not
   * listed in this class.
   */
  public static final ITypeFilter<ContingencyStatus> TF_OUTSTANDINGSTATUSES = new TypeFilterImpl<ContingencyStatus>("ContingencyStatus", "OutstandingStatuses");


  /**
   * Declared after the constants, so it is initialized once the four keys already exist; every
   * static lookup below calls TYPE.get().
   */
  public static final TypeListTypeReference<ContingencyStatus> TYPE = new TypeListIntrinsicTypeCache<ContingencyStatus>("ContingencyStatus");

  static {
      ContingencyStatusInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ContingencyStatus>() {
          public void clearCache(ContingencyStatus typeKey) {
              // Only the friend accessor resets a key's implementation; no method in this class
              // does so itself.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(ContingencyStatus typeKey) {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          // Lets framework code build keys for codes beyond the four constants, since the
          // constructor is private.
          public ContingencyStatus newInstance(String code) {
              return new ContingencyStatus(code);
          }
      });
  }

  private ContingencyStatus(String code) {
    super();
    this._typeKeyImplManager =
        TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Delegates the comparison wholly to the implementation object; nothing here inspects the code
   * or the argument first.
   */
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  @Deprecated
  public ContingencyStatus get() { return this; }
   /**
    * Equivalent to getTypeKey(String): both look the code up through TYPE.get().getTypeKey.
    */
   public static ContingencyStatus get(String code) { return TYPE.get().getTypeKey(code); }
   public static List<ContingencyStatus> getAllTypeKeys() {
     // Same call as getTypeKeys(true), so the two return the same list.
     return TYPE.get().getTypeKeys( true);
   }
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() { // name
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() { // typelist name
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() { // name
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static ContingencyStatus getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Uses the true flag as getAllTypeKeys does, then copies the list into an array sized exactly by
   * toArray.
   */
  @Deprecated
  public static ContingencyStatus[] getTypeKeys() {return TYPE.get().getTypeKeys(true).toArray(new ContingencyStatus[0]);}

  /**
   * The flag goes straight to TYPE.get().getTypeKeys; getAllTypeKeys is this call with true.
   */
  public static List<ContingencyStatus> getTypeKeys(boolean includeRetired) { return TYPE.get().getTypeKeys(includeRetired); }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ContingencyStatus getValue() { return this; }

  public boolean hasCategory(TypeKey categoryToCheck){
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Always throws, so this class cannot be read back from a stream in its own form; writeReplace
   * arranges the proxy form instead.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
  }

  /**
   * Printing a status shows its display name from the implementation, not its code.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization substitutes the returned proxy for this key whenever it is written.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
