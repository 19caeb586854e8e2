/*
 * Represents each code of the BOPModifier type list as a TypeKey object, exposing one code as a
 * constant. An instance keeps a TypeKeyImplManager, and nearly all of its getters forward to the
 * implementation that manager currently holds. Static lookups by code query the list object
 * returned by TYPE.get(). The static initializer registers a friend object that constructs
 * instances through the private constructor and reads or resets an instance's implementation.
 * Serialization substitutes a proxy, and reading this class directly from a stream is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.BOPModifierInternalAccess;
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
 * Gosu facade for the 'BOPModifier' type list.
 */
@ExtendedType
public class BOPModifier implements TypeKey {
  /**
   * Built during static initialization ahead of TYPE and of the static block, because Java runs
   * static initializers in textual order.
   */
  public static final BOPModifier TC_BOPMODIFIER = new BOPModifier("BOPModifier");
  /**
   * Handle for the static lookups; the raw cast makes the cache object the typed reference whose
   * get() yields the list searched by code.
   */
  public static final TypeListTypeReference<BOPModifier> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BOPModifier");
  /**
   * Set once in the constructor and read by every getter; clearCache resets the implementation it
   * holds.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so instances come only from the constant above and the friend accessor's newInstance.
   */
  private BOPModifier(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering comes from the held implementation rather than a comparison of codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @return a reference to this BOPModifier instance
   * @deprecated Remove any redundant calls to {@link #get()}.
   */
  @Deprecated()
  public BOPModifier get() {
    return this;
  }

  public static BOPModifier get(String code) {
    // Looks the code up in the list from TYPE.get() and casts the result; getTypeKey(String) makes
    // the same call.
    return (BOPModifier) BOPModifier.TYPE.get().getTypeKey(code);
  }

  public static List<BOPModifier> getAllTypeKeys() {
    // Passes true as the includeRetired flag, identical to getTypeKeys(true).
    return BOPModifier.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the code from the manager directly instead of through getTypeKeyImpl().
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

  /**
   * @deprecated Use {@link #getEntityType() getEntityType()} instead.
   */
  @Deprecated()
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that only calls getEntityType.
    return getEntityType();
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

  public static BOPModifier getTypeKey(String code) {
    return (BOPModifier) BOPModifier.TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use {@link #getAllTypeKeys() getAllTypeKeys} instead.
   */
  @Deprecated()
  public static BOPModifier[] getTypeKeys() {
    // Copies the same list as getAllTypeKeys into a new array; the zero-length argument only fixes
    // the runtime array type.
    return (BOPModifier[]) BOPModifier.TYPE.get().getTypeKeys(true).toArray(new BOPModifier[0]);
  }

  public static List<BOPModifier> getTypeKeys(boolean includeRetired) {
    return BOPModifier.TYPE.get().getTypeKeys(includeRetired);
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
  public BOPModifier getValue() {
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
    // Rejects direct deserialization; a stream is expected to hold the proxy that writeReplace
    // supplies.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name, not the code, so it should not feed get(String).
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes this proxy in place of the instance, so the manager never reaches the
    // stream.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Registers the friend object when the class initializes, handing outside code a factory for
    // the private constructor and access to each instance's manager.
    BOPModifierInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BOPModifier>() {
      @Override
      public BOPModifier newInstance(String code) {
        return new BOPModifier(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(BOPModifier typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(BOPModifier typeKey) {
        // Resets the manager's held implementation; delegating getters afterwards rely on what
        // getTypeKeyImpl returns next.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }
}
