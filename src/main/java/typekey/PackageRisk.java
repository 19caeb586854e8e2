/*
 * Gives each code of the PackageRisk type list a Java identity, and delegates all descriptive
 * behaviour to an implementation object that a TypeKeyImplManager creates from the code. No
 * constants are declared, so within this class instances come into being only through the friend
 * accessor that the static block hands to generated internal-access code. Callers find keys by
 * code or list them through the static methods, which all query the type list behind TYPE.
 * Serialization substitutes a proxy, and direct deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.PackageRiskInternalAccess;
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
public class PackageRisk implements TypeKey {

  /**
   * The single source for every static lookup; each call goes through get() on this cache.
   */
  public static final TypeListTypeReference<PackageRisk> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PackageRisk");

  /**
   * Holds the code and supplies the current implementation object that every instance accessor
   * delegates to.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // Without this registration, nothing outside the class could construct a PackageRisk, because
    // the constructor is private.
    PackageRiskInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PackageRisk>() {
      @Override
      public PackageRisk newInstance(String code) {
        // This is the only place in the class where the constructor is called.
        return new PackageRisk(code);
      }

      @Override
      public void clearCache(PackageRisk code) {
        // Resets the manager's implementation. Accessors then read whatever getTypeKeyImpl returns
        // next, because none of them caches it.
        code._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(PackageRisk typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  private PackageRisk(String aCode) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, aCode);
  }

  @Override
  public int compareTo(TypeKey o) {
    // The result depends on the implementation object alone, so two keys compare as the type list
    // metadata dictates.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public PackageRisk get() {
    return this;
  }

  public static PackageRisk get(String key) {
    // Identical to getTypeKey(String), including the cast of the looked-up key.
    return (PackageRisk) TYPE.get().getTypeKey(key);
  }

  public static List<PackageRisk> getAllTypeKeys() {
    // True is passed, so retired keys appear in the list.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(aLocale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(aLocale);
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

  public int getSortOrder(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(aLocale);
  }

  public static PackageRisk getTypeKey(String key) {
    return (PackageRisk) TYPE.get().getTypeKey(key);
  }

  @Deprecated
  public static PackageRisk[] getTypeKeys() {
    // Converts the full list, retired keys included, into a new array each time it is called.
    return (PackageRisk[]) TYPE.get().getTypeKeys(true).toArray(new PackageRisk[]{});
  }

  public static List<PackageRisk> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public PackageRisk getValue() {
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

  private void readObject(ObjectInputStream aStream) throws InvalidObjectException {
    // Throwing here means a stream containing this class's own form can never produce an instance.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Gives the display name rather than the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy instead of the instance, which pairs with readObject
    // refusing the direct form.
    return new TypeKeySerializationProxy(this);
  }
}
