/*
 * Defines a typelist key class whose two constants are created from code strings when the class is
 * initialized. Class-level lookups ask TYPE for the typelist object and cast its keys back to this
 * class. Instance queries are handed to the TypeKeyImpl that each object's TypeKeyImplManager
 * holds. Static initialization follows source order: constants first, then TYPE, then the block
 * that registers the friend accessor. Serialization writes a proxy in place of the object.
 */
package typekey;

import com.elnovio._generated.typekey.CovTermPackLookupInternalAccess;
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
public class CovTermPackLookup
  implements TypeKey
{
  /**
   * Each constant hands its code to the private constructor; the friend accessor's newInstance is
   * the only other path that creates instances.
   */
  public static final CovTermPackLookup TC_COVTERMPACKLOOKUP = new CovTermPackLookup("CovTermPackLookup");
  public static final CovTermPackLookup TC_HOPCOVTERMPACKLOOKUP = new CovTermPackLookup("HOPCovTermPackLookup");

  /**
   * The raw cast lets the cache object sit in the generic field; all static lookup methods here
   * reach the typelist through TYPE.get().
   */
  public static final TypeListTypeReference<CovTermPackLookup> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("CovTermPackLookup");

  /**
   * Holds the code and the current impl for this instance; forwarding methods ask it for the impl
   * on every call instead of storing the impl locally.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private CovTermPackLookup(String code)
  {
    // Hands this to the manager while construction is still in progress, before the field itself
    // is assigned.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey r) {
    // Comparison is delegated entirely to the impl, so the declaration order of the constants
    // plays no part.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(r);
  }

  /** @deprecated */
  public CovTermPackLookup get()
  {
    return this;
  }

  public static CovTermPackLookup get(String code) {
    // Same lookup as getTypeKey(String), with a cast that relies on the typelist returning keys of
    // this class.
    return (CovTermPackLookup)TYPE.get().getTypeKey(code);
  }

  /**
   * The true argument includes legacy keys, the same list the deprecated getTypeKeys() turns into
   * an array.
   */
  public static List<CovTermPackLookup> getAllTypeKeys() { return TYPE.get().getTypeKeys(true); }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  public String getCode() {
    // Served by the manager directly, without going through getTypeKeyImpl like the neighbouring
    // getters.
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

  /** @deprecated */
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that returns whatever getEntityType reports.
    return getEntityType();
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
  public static CovTermPackLookup getTypeKey(String code) {
    return (CovTermPackLookup)TYPE.get().getTypeKey(code);
  }

  /** @deprecated */
  public static CovTermPackLookup[] getTypeKeys()
  {
    // The empty array argument makes toArray create an array of this class's runtime type, which
    // keeps the cast valid.
    return (CovTermPackLookup[])TYPE.get().getTypeKeys(true).toArray(new CovTermPackLookup[0]);
  }
  public static List<CovTermPackLookup> getTypeKeys(boolean includeLegacyTypeKeys) { return TYPE.get().getTypeKeys(includeLegacyTypeKeys); }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public CovTermPackLookup getValue()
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
    // Replaces the object in the output stream with a TypeKeySerializationProxy.
    return new TypeKeySerializationProxy(this);
  }
  private void readObject(ObjectInputStream stream) throws InvalidObjectException {
    // Reading this class's own serial form always fails, so only streams holding the proxy can be
    // read.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // String form is the display name from the impl, not the code.
    return getDisplayName();
  }

  static
  {
    // Executed once, after both constants and TYPE exist; registers callbacks that create
    // instances through the private constructor and expose or reset each instance's impl through
    // its manager.
    CovTermPackLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CovTermPackLookup>() {
      public CovTermPackLookup newInstance(String code) {
        return new CovTermPackLookup(code);
      }
      public void clearCache(CovTermPackLookup tk) {
        // Resets the impl held by this key's manager without replacing the key object.
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(CovTermPackLookup tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      } } );
  }
}
