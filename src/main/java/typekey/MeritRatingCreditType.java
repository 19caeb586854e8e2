/*
 * Represents the MeritRatingCreditType typelist as key objects, and declares no TC_ constants for
 * its codes. Each key wraps a TypeKeyImplManager made from its code. Instance accessors forward to
 * the object that getTypeKeyImpl() returns, and static lookups go through TYPE. The friend
 * accessor registered in the static block is the only code that constructs keys. Serialization
 * swaps each key for a proxy and refuses to read raw instances.
 */
package typekey;

import com.elnovio._generated.typekey.MeritRatingCreditTypeInternalAccess;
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
public class MeritRatingCreditType implements TypeKey  {
  /**
   * Sole per-key state. The code is read from it directly, and everything else is obtained through
   * getTypeKeyImpl() on every call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Keyed by the list name and raw-cast to the typed reference. The static finders resolve the
   * list through TYPE.get() each time they run.
   */
  public static final TypeListTypeReference<MeritRatingCreditType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MeritRatingCreditType");

  /**
   * The constructor is private and the class has no constant fields, so keys are created only by
   * newInstance in the friend accessor.
   */
  private MeritRatingCreditType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public MeritRatingCreditType get() {
    return this;
  }

  /**
   * Performs the same lookup as getTypeKey(String) and casts the result to this class.
   */
  public static MeritRatingCreditType get(String code) {
    return (MeritRatingCreditType) TYPE.get().getTypeKey(code);
  }

  /**
   * Makes the same call as getTypeKeys(true).
   */
  public static List<MeritRatingCreditType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * The one accessor that asks the manager itself rather than the implementation object.
   */
  public String getCode() {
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

  public static MeritRatingCreditType getTypeKey(String code) {
    return (MeritRatingCreditType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static MeritRatingCreditType[] getTypeKeys() {
    // Turns the list from getTypeKeys(true) into a typed array; that is the same list
    // getAllTypeKeys gives.
    return (MeritRatingCreditType[]) TYPE.get().getTypeKeys(true).toArray(new MeritRatingCreditType[0]);
  }

  public static List<MeritRatingCreditType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this key unchanged, as the deprecated get() does.
   */
  public MeritRatingCreditType getValue() {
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

  /**
   * Java serialization writes a TypeKeySerializationProxy instead of this object.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Throws for any stream that holds this class directly. Input is accepted only through the proxy
   * written by writeReplace.
   */
  private void readObject(ObjectInputStream in)
    throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Yields the display name, so do not pass toString() output to get(String), which expects a
   * code.
   */
  public String toString() {
    return getDisplayName();
  }

  static {
    // Runs once when the class initializes. It hands framework code hooks to build keys, read the
    // internal implementation and reset it, none of which the public methods expose.
    MeritRatingCreditTypeInternalAccess.FRIEND_ACCESSOR
      .init(new TypeKeyFriendAccess<MeritRatingCreditType>() {
      public void clearCache(MeritRatingCreditType typeKey) {
        // Resets only what the manager holds; the key object and its code are kept.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(MeritRatingCreditType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public MeritRatingCreditType newInstance(String code) {
        // The only place that calls the private constructor.
        return new MeritRatingCreditType(code);
      }
    });
  }
}
