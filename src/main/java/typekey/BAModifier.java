/*
 * Represents the keys of a type list that has one constant, TC_BAMODIFIER, coded "BAModifier". An
 * instance wraps its code in a TypeKeyImplManager; names, descriptions, ordinal, priority, sort
 * order, categories and flags all come from the TypeKeyInternal object that the manager supplies.
 * Lookups by code and listings of all keys are static and go through the TYPE reference. A static
 * block registers a friend accessor that can reset or expose a key's internal object and create
 * keys for arbitrary codes. On serialization a TypeKeySerializationProxy is written instead of the
 * key, and reading the key directly is refused.
 */
package typekey;

import com.elnovio._generated.typekey.BAModifierInternalAccess;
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
public class BAModifier implements TypeKey {
  /**
   * Created while the class initializes, earlier than TYPE and the static block, so nothing the
   * constructor does may depend on them.
   */
  public static final BAModifier TC_BAMODIFIER = new BAModifier("BAModifier");

  /**
   * Cast without type arguments from the cache named after the list; each static method resolves
   * the list by calling get() on it.
   */
  public static final TypeListTypeReference<BAModifier> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("BAModifier");

  /**
   * Holds the code and yields the internal object. Resetting it through the accessor affects every
   * method below that calls getTypeKeyImpl.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private; keys come only from the constant above or from the accessor's newInstance.
   */
  private BAModifier(String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Hooks for outside code: clearCache calls resetTypeKeyImpl, getInternalInterface returns
    // getTypeKeyImpl, and newInstance is the only route to this private constructor from outside
    // the class.
    BAModifierInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BAModifier>() {

      public void clearCache(BAModifier typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(BAModifier typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public BAModifier newInstance(String code) {
        return new BAModifier(code);
      }
    });
  }

  public int compareTo(TypeKey arg0) {
    // The comparison result comes entirely from the internal object.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BAModifier get() {
    return this;
  }

  public static BAModifier get(String code) {
    // Same lookup and cast as getTypeKey(String).
    return (BAModifier)TYPE.get().getTypeKey(code);
  }

  public static List<BAModifier> getAllTypeKeys() {
    // Returns retired keys as well, since true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Reads from the manager without fetching the internal object, unlike the other getters.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Returns exactly what getEntityType returns.
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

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

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    // Sort order can differ per locale, so it is asked of the internal object each time.
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static BAModifier getTypeKey(String code) {
    return (BAModifier)TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BAModifier[] getTypeKeys() {
    // Array form of getTypeKeys(true), with retired keys kept.
    return (BAModifier[])TYPE.get().getTypeKeys(true).toArray(new BAModifier[0]);
  }

  public static List<BAModifier> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BAModifier getValue() {
    // Returns this, like the deprecated get().
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Unconditionally rejects reading this class's fields from a stream; restoring a key relies on
    // the proxy that writeReplace writes.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Printing a key shows its display name from the internal object, not its code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this before writing, so the proxy is written in place of the key.
    return new TypeKeySerializationProxy(this);
  }
}
