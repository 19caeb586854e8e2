/*
 * Defines a typelist key class with two constants created from code strings during class
 * initialization. Static lookups reach the typelist object through TYPE and cast the returned keys
 * to this class. Instance queries are passed on to the TypeKeyImpl that each object's
 * TypeKeyImplManager provides. Static initialization runs in source order, so the constants exist
 * before TYPE and before the block that registers the friend accessor. Instances are written to
 * streams through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.CoverageAvailabilityIssueInternalAccess;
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
public class CoverageAvailabilityIssue
  implements TypeKey
{
  /**
   * Built through the private constructor, which is otherwise reached only from the friend
   * accessor's newInstance.
   */
  public static final CoverageAvailabilityIssue TC_ERROR = new CoverageAvailabilityIssue("error");
  public static final CoverageAvailabilityIssue TC_WARNING = new CoverageAvailabilityIssue("warning");

  /**
   * The raw cast stores the cache object in the generic field; the static lookup methods here all
   * go through TYPE.get().
   */
  public static final TypeListTypeReference<CoverageAvailabilityIssue> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("CoverageAvailabilityIssue");

  /**
   * Provides the code and the current impl; delegating methods call getTypeKeyImpl each time
   * rather than caching the result in this class.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private CoverageAvailabilityIssue(String code)
  {
    // Passes this to the manager before construction finishes and before this field is assigned.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey r) {
    // Relative order comes from the impl, not from the codes or the order in which the constants
    // are declared.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(r);
  }

  /** @deprecated */
  public CoverageAvailabilityIssue get()
  {
    // Gives back this same instance, as getValue does.
    return this;
  }

  public static CoverageAvailabilityIssue get(String code) {
    // Performs the same lookup as getTypeKey(String), casting on the assumption that the typelist
    // returns keys of this class.
    return (CoverageAvailabilityIssue)TYPE.get().getTypeKey(code);
  }

  /**
   * The true argument keeps legacy keys in the result, matching the deprecated array-returning
   * getTypeKeys().
   */
  public static List<CoverageAvailabilityIssue> getAllTypeKeys() { return TYPE.get().getTypeKeys(true); }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  public String getCode() {
    // Served straight from the manager, not via getTypeKeyImpl like the other instance getters.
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
  public static CoverageAvailabilityIssue getTypeKey(String code) {
    return (CoverageAvailabilityIssue)TYPE.get().getTypeKey(code);
  }

  /** @deprecated */
  public static CoverageAvailabilityIssue[] getTypeKeys()
  {
    // An empty array of this class is passed so that toArray allocates the matching runtime type
    // and the cast succeeds.
    return (CoverageAvailabilityIssue[])TYPE.get().getTypeKeys(true).toArray(new CoverageAvailabilityIssue[0]);
  }
  public static List<CoverageAvailabilityIssue> getTypeKeys(boolean includeLegacyTypeKeys) { return TYPE.get().getTypeKeys(includeLegacyTypeKeys); }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public CoverageAvailabilityIssue getValue()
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
    // The stream receives a TypeKeySerializationProxy in place of this object's fields.
    return new TypeKeySerializationProxy(this);
  }
  private void readObject(ObjectInputStream stream) throws InvalidObjectException {
    // This class's own serial form cannot be read back; only the proxy form deserializes.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Prints the display name, so a key logged as a string does not show its code.
    return getDisplayName();
  }

  static
  {
    // Runs once, after both constants and TYPE exist; exposes instance creation through the
    // private constructor, plus read and reset access to each instance's impl.
    CoverageAvailabilityIssueInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CoverageAvailabilityIssue>() {
      public CoverageAvailabilityIssue newInstance(String code) {
        return new CoverageAvailabilityIssue(code);
      }
      public void clearCache(CoverageAvailabilityIssue tk) {
        // Resets the impl the given key's manager holds, while the key object itself stays the
        // same instance.
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(CoverageAvailabilityIssue tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      } } );
  }
}
