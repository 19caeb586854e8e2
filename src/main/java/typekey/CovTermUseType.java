/*
 * Models one typelist through seven shared constants, each created from a code string by the
 * private constructor. Static lookups fetch the typelist object from TYPE and cast the returned
 * keys to this class. Every instance query except getCode and the self-returning methods is
 * forwarded to the TypeKeyImpl supplied by the instance's TypeKeyImplManager. Because static
 * initializers run in source order, all seven constants are built before TYPE is assigned and
 * before the friend accessor is registered. Serialization is redirected to a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.CovTermUseTypeInternalAccess;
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
public class CovTermUseType
  implements TypeKey
{
  /**
   * The seven constants are the only instances created here; outside code can create further ones
   * only through the friend accessor's newInstance.
   */
  public static final CovTermUseType TC_BOOLEAN = new CovTermUseType("Boolean");
  public static final CovTermUseType TC_DATETIME = new CovTermUseType("DateTime");
  public static final CovTermUseType TC_DIRECT = new CovTermUseType("Direct");
  public static final CovTermUseType TC_OPTION = new CovTermUseType("Option");
  public static final CovTermUseType TC_PACKAGE = new CovTermUseType("Package");
  public static final CovTermUseType TC_STRING = new CovTermUseType("String");
  public static final CovTermUseType TC_TYPEKEY = new CovTermUseType("Typekey");

  /**
   * Stored through a raw cast so the cache fits the generic field; every static lookup below calls
   * TYPE.get() on it.
   */
  public static final TypeListTypeReference<CovTermUseType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("CovTermUseType");

  /**
   * Set once in the constructor; delegating methods ask it for the impl on each call rather than
   * keeping a copy.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private CovTermUseType(String code)
  {
    // The manager receives this while the object is still being constructed and before this field
    // holds a value.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey r) {
    // The impl decides the ordering, so neither the code strings nor the order of the constants
    // above affect the result.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(r);
  }

  /** @deprecated */
  public CovTermUseType get()
  {
    // Returns this instance unchanged, the same as getValue.
    return this;
  }

  public static CovTermUseType get(String code) {
    // Identical to getTypeKey(String); the cast relies on the typelist returning keys of this
    // class.
    return (CovTermUseType)TYPE.get().getTypeKey(code);
  }

  /**
   * Passing true includes legacy keys, the same list the deprecated getTypeKeys() converts to an
   * array.
   */
  public static List<CovTermUseType> getAllTypeKeys() { return TYPE.get().getTypeKeys(true); }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  public String getCode() {
    // Answered by the manager directly, the only getter here that does not go through
    // getTypeKeyImpl.
    return this._typeKeyImplManager.getCode();
  }
  public String getDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  public String getDisplayName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }
  public ITypeList getIntrinsicType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }
  public String getListName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }
  /** @deprecated */
  public String getName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }
  public int getOrdinal() {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }
  public int getPriority()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  public int getSortOrder(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  public static CovTermUseType getTypeKey(String code) {
    return (CovTermUseType)TYPE.get().getTypeKey(code);
  }

  /** @deprecated */
  public static CovTermUseType[] getTypeKeys()
  {
    // The zero-length array tells toArray to allocate an array of this class's runtime type, so
    // the downcast holds.
    return (CovTermUseType[])TYPE.get().getTypeKeys(true).toArray(new CovTermUseType[0]);
  }
  public static List<CovTermUseType> getTypeKeys(boolean includeLegacyTypeKeys) { return TYPE.get().getTypeKeys(includeLegacyTypeKeys); }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public CovTermUseType getValue()
  {
    return this;
  }

    public boolean hasCategory(TypeKey categoryToCheck) {
        return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

  public boolean isInternal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private Object writeReplace()
  {
    // The object is written out as a TypeKeySerializationProxy instead of its own state.
    return new TypeKeySerializationProxy(this);
  }
  private void readObject(ObjectInputStream stream) throws InvalidObjectException {
    // Deserializing this class's own form throws, leaving the proxy as the only readable form.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Uses the display name from the impl, so a printed key shows its display name rather than its
    // code.
    return getDisplayName();
  }

  static
  {
    // Runs once, after all seven constants and TYPE are initialized; lets outside code create
    // instances through the private constructor and read or reset the impl each instance's manager
    // holds.
    CovTermUseTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CovTermUseType>() {
      public CovTermUseType newInstance(String code) {
        return new CovTermUseType(code);
      }
      public void clearCache(CovTermUseType tk) {
        // Resets the impl in the given key's manager while the key object stays the same instance.
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(CovTermUseType tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      } } );
  }
}
