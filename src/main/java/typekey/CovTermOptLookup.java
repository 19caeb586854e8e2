/*
 * Models one typelist as a small set of shared constants, each built from a code string through
 * the private constructor. Static lookups go through TYPE, whose get() supplies the typelist
 * object, while instance queries are forwarded to the TypeKeyImpl held by each instance's
 * TypeKeyImplManager. Java runs static initializers in source order, so both constants exist
 * before TYPE is assigned and before the static block registers the friend accessor. Serialization
 * is routed through a proxy object instead of the instance's own fields.
 */
package typekey;

import com.elnovio._generated.typekey.CovTermOptLookupInternalAccess;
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
public class CovTermOptLookup
  implements TypeKey
{
  /**
   * Besides the friend accessor's newInstance, these constants are the only callers of the private
   * constructor.
   */
  public static final CovTermOptLookup TC_COVTERMOPTLOOKUP = new CovTermOptLookup("CovTermOptLookup");
  public static final CovTermOptLookup TC_HOPCOVTERMOPTLOOKUP = new CovTermOptLookup("HOPCovTermOptLookup");

  /**
   * The cache object is cast to the raw TypeListTypeReference type so it fits the generic field,
   * and every static lookup method below goes through TYPE.get().
   */
  public static final TypeListTypeReference<CovTermOptLookup> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("CovTermOptLookup");

  /**
   * Final and set once; each delegating method fetches the impl from this manager at call time, so
   * none of them keeps its own copy.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private CovTermOptLookup(String code)
  {
    // Passes this before the constructor returns, so the manager receives an object whose only
    // field is the one being assigned here.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey r) {
    // Ordering is decided by the impl, not by the code string or by the order of the constants
    // above.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(r);
  }

  /** @deprecated */
  public CovTermOptLookup get()
  {
    // Returns the same instance, just as getValue does.
    return this;
  }

  public static CovTermOptLookup get(String code) {
    // The cast assumes the typelist hands back keys of this class; get(String) and
    // getTypeKey(String) do the same lookup.
    return (CovTermOptLookup)TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true, so legacy keys are included, matching the deprecated array form of getTypeKeys.
   */
  public static List<CovTermOptLookup> getAllTypeKeys() { return TYPE.get().getTypeKeys(true); }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  public String getCode() {
    // Reads the code from the manager itself, unlike the other instance getters, which go through
    // the impl.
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
  public static CovTermOptLookup getTypeKey(String code) {
    return (CovTermOptLookup)TYPE.get().getTypeKey(code);
  }

  /** @deprecated */
  public static CovTermOptLookup[] getTypeKeys()
  {
    // Copies the same list getAllTypeKeys returns; the zero-length array lets toArray allocate an
    // array of this class's runtime type, so the cast succeeds.
    return (CovTermOptLookup[])TYPE.get().getTypeKeys(true).toArray(new CovTermOptLookup[0]);
  }
  public static List<CovTermOptLookup> getTypeKeys(boolean includeLegacyTypeKeys) { return TYPE.get().getTypeKeys(includeLegacyTypeKeys); }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public CovTermOptLookup getValue()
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
    // Instances go into a stream as a TypeKeySerializationProxy built from this object rather than
    // as their own fields.
    return new TypeKeySerializationProxy(this);
  }
  private void readObject(ObjectInputStream stream) throws InvalidObjectException {
    // A stream carrying this class's own serial form is rejected, so the proxy form is the only
    // one that can be read back.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Yields the display name rather than the code, so logging or string concatenation shows the
    // display name.
    return getDisplayName();
  }

  static
  {
    // Runs after the constants and TYPE are initialized, and gives outside code a way to build
    // instances through the private constructor and to read or reset each instance's impl.
    CovTermOptLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CovTermOptLookup>() {
      public CovTermOptLookup newInstance(String code) {
        return new CovTermOptLookup(code);
      }
      public void clearCache(CovTermOptLookup tk) {
        // Discards the impl held by the given key's manager, while the key object itself stays the
        // same instance.
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(CovTermOptLookup tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      } } );
  }
}
