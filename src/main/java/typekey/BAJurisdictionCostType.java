/*
 * Represents the keys of a type list with two constants here, TC_CANCELSHORTRATEPENALTY and
 * TC_STATETAX. Each is built from its code, held in a private TypeKeyImplManager. Instance queries
 * fetch the manager's TypeKeyInternal object and return its answer. Static lookups by code, or of
 * the whole list, fetch the list through the TYPE reference. The static block hands a friend
 * accessor hooks to reset or read a key's internal object and to create keys for other codes.
 * Serialization swaps each key for a TypeKeySerializationProxy on write and rejects any attempt to
 * read the key's own fields.
 */
package typekey;

import com.elnovio._generated.typekey.BAJurisdictionCostTypeInternalAccess;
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
public class BAJurisdictionCostType implements TypeKey {
  /**
   * Both constants are created during class initialization ahead of TYPE and the static block, in
   * source order, so the constructor cannot rely on either.
   */
  public static final BAJurisdictionCostType TC_CANCELSHORTRATEPENALTY = new BAJurisdictionCostType("CancelShortRatePenalty");
  public static final BAJurisdictionCostType TC_STATETAX = new BAJurisdictionCostType("StateTax");

  /**
   * The list name given to the cache is the same string as the class name; all static lookups
   * resolve the list with TYPE.get().
   */
  public static final TypeListTypeReference<BAJurisdictionCostType> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("BAJurisdictionCostType");

  /**
   * Final, and the sole per-instance field; every instance method except getCode reaches its data
   * through getTypeKeyImpl on this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The manager receives the new key itself together with its code. The constructor is private, so
   * only the constants and the accessor's newInstance create keys.
   */
  private BAJurisdictionCostType(String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Executes after both constants exist. The accessor lets outside code reset a key's internal
    // object, read it, or create a key for a code that has no constant here.
    BAJurisdictionCostTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BAJurisdictionCostType>() {

      public void clearCache(BAJurisdictionCostType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(BAJurisdictionCostType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public BAJurisdictionCostType newInstance(String code) {
        return new BAJurisdictionCostType(code);
      }
    });
  }

  public int compareTo(TypeKey arg0) {
    // Delegated entirely, so the relative order of the two constants comes from the internal
    // object and not from their order in this class.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BAJurisdictionCostType get() {
    // Returns this; the object is already the value.
    return this;
  }

  public static BAJurisdictionCostType get(String code) {
    // Identical to getTypeKey(String). Both cast the list's answer to this class.
    return (BAJurisdictionCostType)TYPE.get().getTypeKey(code);
  }

  public static List<BAJurisdictionCostType> getAllTypeKeys() {
    // Always includes retired keys, because true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Taken straight from the manager, unlike the remaining getters, which first fetch the
    // internal object.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    // The locale is forwarded unchanged; the no-argument overload leaves the choice of locale to
    // the internal object.
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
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
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static BAJurisdictionCostType getTypeKey(String code) {
    return (BAJurisdictionCostType)TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BAJurisdictionCostType[] getTypeKeys() {
    // Builds an array from getTypeKeys(true), so retired keys are kept. The zero-length array only
    // fixes the array type.
    return (BAJurisdictionCostType[])TYPE.get().getTypeKeys(true).toArray(new BAJurisdictionCostType[0]);
  }

  public static List<BAJurisdictionCostType> getTypeKeys(boolean includeRetired) {
    // Lets the caller choose whether retired keys appear; getAllTypeKeys is the same call with
    // true.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BAJurisdictionCostType getValue() {
    // Returns this, the same as the deprecated get().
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
    // Throws for every call, so deserializing this class's own fields always fails. Only a stream
    // produced through writeReplace's proxy can restore a key.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Gives the display name, which depends on the internal object, rather than the code string.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this private hook, so a key is written as the proxy and never as
    // its own fields.
    return new TypeKeySerializationProxy(this);
  }
}
