/*
 * Represents one entry of the ExtendedRptType type list as a key object whose descriptive data
 * sits in a TypeKeyImplManager made per instance. Almost every instance getter forwards to the
 * object that getTypeKeyImpl() returns, while the static lookups go through TYPE to the list-wide
 * type and cast its result back to this class. The static block gives the framework a friend
 * accessor that can create keys by code, fetch their internal interface and reset their cached
 * implementation. Serialization writes a TypeKeySerializationProxy in place of each key and
 * refuses this class read directly.
 */
package typekey;

import com.elnovio._generated.typekey.ExtendedRptTypeInternalAccess;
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

@ExtendedType
public class ExtendedRptType implements TypeKey {

  /**
   * Three fixed keys built at class load; Java runs static initialisers in textual order, so these
   * constructors run while TYPE is still null and before the friend accessor below is registered.
   */
  public static final ExtendedRptType TC_ACCIDENT = new ExtendedRptType("Accident");
  public static final ExtendedRptType TC_LOCATION = new ExtendedRptType("Location");
  public static final ExtendedRptType TC_PRODUCTWORK = new ExtendedRptType("ProductWork");
  /**
   * Handle to the type-list type named ExtendedRptType; the static lookups call TYPE.get() on
   * every use, and the raw cast lets the cache object fill this parameterised field with only an
   * unchecked conversion.
   */
  public static final TypeListTypeReference<ExtendedRptType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ExtendedRptType");

  /**
   * Holds the code and the implementation object the getters forward to; final, set once in the
   * constructor.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Callbacks the framework uses to reach private state: clearCache resets the manager's
    // implementation, getInternalInterface hands it out, and newInstance is the only place outside
    // the TC_ constants that calls the private constructor.
    ExtendedRptTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ExtendedRptType>() {
      @Override
      public void clearCache(ExtendedRptType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(ExtendedRptType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ExtendedRptType newInstance(String code) {
        return new ExtendedRptType(code);
      }
    });
  }

  /**
   * Private, so keys come only from the constants above and the accessor's newInstance; the
   * manager receives both the code and this key.
   */
  private ExtendedRptType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }


  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ExtendedRptType get() {
    return this;
  }

  /**
   * Looks the code up in the list from TYPE and casts the result; behaves exactly like
   * getTypeKey(String).
   */
  public static ExtendedRptType get(String code) {
    return (ExtendedRptType) typekey.ExtendedRptType.TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true, so retired keys are included, the same as getTypeKeys(true).
   */
  public static List<ExtendedRptType> getAllTypeKeys() {
    return typekey.ExtendedRptType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Read from the manager itself rather than through getTypeKeyImpl, unlike the other getters.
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

  @Deprecated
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

  public static ExtendedRptType getTypeKey(String code) {
    return (ExtendedRptType) typekey.ExtendedRptType.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static ExtendedRptType[] getTypeKeys() {
    // Includes retired keys and copies the list into a new array that toArray sizes from the
    // zero-length one.
    return typekey.ExtendedRptType.TYPE.get().getTypeKeys(true).toArray(new ExtendedRptType[0]);
  }

  public static List<ExtendedRptType> getTypeKeys(boolean includeRetired) {
    return typekey.ExtendedRptType.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ExtendedRptType getValue() {
    // Returns the key itself, as the deprecated no-argument get() does.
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

  @Override
  public String toString() {
    // Uses the display name, not the code, so printing a key goes through getTypeKeyImpl.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes the returned TypeKeySerializationProxy to the stream instead of
    // this object and its manager.
    return new TypeKeySerializationProxy(this);
  }

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Rejects a stream that holds this class directly rather than the proxy, by throwing
    // InvalidObjectException.
    throw new InvalidObjectException("Proxy required");
  }

}
