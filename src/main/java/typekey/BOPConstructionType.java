/*
 * Represents each code of the BOPConstructionType type list as a TypeKey object whose data are
 * held behind a TypeKeyImplManager. The static lookups query the list object returned by
 * TYPE.get(). Nearly every instance getter forwards to the manager's current implementation, so
 * this class stores no metadata of its own. No instance is built here directly: the static
 * initializer hands a factory to the generated friend accessor, which is the only route to the
 * private constructor and also reaches each instance's implementation to read or reset it. Java
 * serialization is redirected to a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.BOPConstructionTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Gosu facade for the 'BOPConstructionType' type list.
 */
@ExtendedType
public class BOPConstructionType implements TypeKey {
  /**
   * Shared handle for every static lookup; TYPE.get() yields the list object that is queried by
   * code, and the raw cast lets the cache object serve as the typed reference.
   */
  public static final TypeListTypeReference<BOPConstructionType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BOPConstructionType");
  /**
   * Assigned once in the constructor and used by every getter; clearCache in the static block
   * resets the implementation it holds.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so new instances come only through the friend accessor's newInstance registered in
   * the static block; the manager is bound to this object and its code.
   */
  private BOPConstructionType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering is decided by the held implementation, not by comparing codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @return a reference to this BOPConstructionType instance
   * @deprecated Remove any redundant calls to {@link #get()}.
   */
  @Deprecated()
  public BOPConstructionType get() {
    return this;
  }

  public static BOPConstructionType get(String code) {
    // Queries the list from TYPE.get() by code and casts the result to this class;
    // getTypeKey(String) performs the identical call.
    return (BOPConstructionType) BOPConstructionType.TYPE.get().getTypeKey(code);
  }

  public static List<BOPConstructionType> getAllTypeKeys() {
    // Passes true as the includeRetired flag, the same call getTypeKeys(true) makes.
    return BOPConstructionType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Unlike the other getters, reads the code from the manager itself rather than through
    // getTypeKeyImpl().
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated()
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static BOPConstructionType getTypeKey(String code) {
    return (BOPConstructionType) BOPConstructionType.TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use {@link #getAllTypeKeys() getAllTypeKeys} instead.
   */
  @Deprecated()
  public static BOPConstructionType[] getTypeKeys() {
    // Array form of getAllTypeKeys with the same true flag; the zero-length argument only fixes
    // the runtime array type, and toArray allocates a new array of the list's size.
    return (BOPConstructionType[]) BOPConstructionType.TYPE.get().getTypeKeys(true).toArray(new BOPConstructionType[0]);
  }

  public static List<BOPConstructionType> getTypeKeys(boolean includeRetired) {
    return BOPConstructionType.TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * @return The non-localized description of this typekey
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BOPConstructionType getValue() {
    // Returns the instance itself, as the deprecated get() does.
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Rejects direct deserialization of this class; a stream is expected to hold the
    // TypeKeySerializationProxy that writeReplace supplies.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Yields the display name, not the code, so use getCode when the value must be looked up again
    // with get(String).
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the instance, so the instance and its
    // manager are never written to the stream.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Runs once when the class initializes and registers a friend object with the generated
    // accessor, giving outside code a factory for the private constructor and access to each
    // instance's manager.
    BOPConstructionTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BOPConstructionType>() {
      @Override
      public BOPConstructionType newInstance(String code) {
        return new BOPConstructionType(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(BOPConstructionType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(BOPConstructionType typeKey) {
        // Calls resetTypeKeyImpl on the instance's manager; every delegating getter afterwards
        // depends on what getTypeKeyImpl returns next.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }
}
