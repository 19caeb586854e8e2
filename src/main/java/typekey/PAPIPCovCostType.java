/*
 * Represents one code of the PAPIPCovCostType type list as a Java object, and reads nearly every
 * property from an implementation object that a TypeKeyImplManager builds from the code string.
 * The ten constants are fixed instances created when the class loads. The static lookups resolve
 * codes through the shared TYPE reference instead. A static initializer gives generated
 * internal-access code a friend accessor, so that code can create instances past the private
 * constructor and reset or fetch their implementation. Serialization always goes through a proxy
 * object and never through this class's own fields.
 */
package typekey;

import com.elnovio._generated.typekey.PAPIPCovCostTypeInternalAccess;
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
public class PAPIPCovCostType implements TypeKey {

  /**
   * Java runs these initializers in source order, so all ten constants exist before TYPE is
   * assigned and before the static block registers the friend accessor.
   */
  public static final PAPIPCovCostType TC_BASIC = new PAPIPCovCostType("basic");
  public static final PAPIPCovCostType TC_DEATH = new PAPIPCovCostType("death");
  public static final PAPIPCovCostType TC_FUNERAL = new PAPIPCovCostType("funeral");
  public static final PAPIPCovCostType TC_GUEST = new PAPIPCovCostType("guest");
  public static final PAPIPCovCostType TC_INCOME = new PAPIPCovCostType("income");
  public static final PAPIPCovCostType TC_MANAGEDCARE = new PAPIPCovCostType("managedcare");
  public static final PAPIPCovCostType TC_MEDICAL = new PAPIPCovCostType("medical");
  public static final PAPIPCovCostType TC_OPTIONAL = new PAPIPCovCostType("optional");
  public static final PAPIPCovCostType TC_REHAB = new PAPIPCovCostType("rehab");
  public static final PAPIPCovCostType TC_SERVICES = new PAPIPCovCostType("services");

  /**
   * The raw cast retypes the cache as a reference, and every static lookup below calls TYPE.get()
   * and queries the object it returns.
   */
  public static final TypeListTypeReference<PAPIPCovCostType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PAPIPCovCostType");

  /**
   * This is the only instance state and is set once per instance. Accessors fetch the
   * implementation through it on each call and never keep their own copy.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // Registers the three callbacks that give generated code a way in: building instances through
    // the private constructor, and resetting or exposing an instance's implementation.
    PAPIPCovCostTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PAPIPCovCostType>() {
      @Override
      public PAPIPCovCostType newInstance(String code) {
        return new PAPIPCovCostType(code);
      }

      @Override
      public void clearCache(PAPIPCovCostType code) {
        // No accessor holds the old implementation, so after this reset every later call sees
        // whatever getTypeKeyImpl returns next.
        code._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(PAPIPCovCostType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  private PAPIPCovCostType(String aCode) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, aCode);
  }

  @Override
  public int compareTo(TypeKey o) {
    // Order comes entirely from the implementation object, not from the code string or the order
    // the constants are declared in.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public PAPIPCovCostType get() {
    return this;
  }

  public static PAPIPCovCostType get(String key) {
    // This is the same lookup as getTypeKey(String), and the result is cast, so the list must hand
    // back a PAPIPCovCostType for the key.
    return (PAPIPCovCostType) TYPE.get().getTypeKey(key);
  }

  public static List<PAPIPCovCostType> getAllTypeKeys() {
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

  public static PAPIPCovCostType getTypeKey(String key) {
    return (PAPIPCovCostType) TYPE.get().getTypeKey(key);
  }

  @Deprecated
  public static PAPIPCovCostType[] getTypeKeys() {
    // Builds a fresh array on each call from the list, with retired keys included because true is
    // passed.
    return (PAPIPCovCostType[]) TYPE.get().getTypeKeys(true).toArray(new PAPIPCovCostType[]{});
  }

  public static List<PAPIPCovCostType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public PAPIPCovCostType getValue() {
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
    // Rejects any stream that carries this class's own serialized form, since a valid stream holds
    // the proxy written by writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Printing a key gives its display name, not its code; use getCode where the stable identifier
    // is needed.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the object, so the manager field itself is
    // never written out.
    return new TypeKeySerializationProxy(this);
  }
}
