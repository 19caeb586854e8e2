/*
 * Represents the MeritRatingDebitType typelist as key objects; no TC_ constants are declared. Each
 * key keeps one TypeKeyImplManager created from its code. Instance methods route through the
 * implementation that getTypeKeyImpl() returns, and static finders reach the list through TYPE.
 * Keys are created only by the friend accessor that the static block registers. Serialization
 * replaces each key with a proxy and rejects raw instances on input.
 */
package typekey;

import com.elnovio._generated.typekey.MeritRatingDebitTypeInternalAccess;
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
public class MeritRatingDebitType implements TypeKey  {
  /**
   * The only instance field. getCode reads it directly, and every other accessor asks it for the
   * implementation per call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * The raw cast turns the list-name-keyed cache into a typed reference. The static methods call
   * TYPE.get() whenever they run.
   */
  public static final TypeListTypeReference<MeritRatingDebitType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MeritRatingDebitType");

  /**
   * With a private constructor and no constant fields, newInstance in the friend accessor is the
   * sole source of keys.
   */
  private MeritRatingDebitType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public MeritRatingDebitType get() {
    return this;
  }

  /**
   * The same lookup as getTypeKey(String), with the result cast to this class.
   */
  public static MeritRatingDebitType get(String code) {
    return (MeritRatingDebitType) TYPE.get().getTypeKey(code);
  }

  /**
   * The same call as getTypeKeys(true).
   */
  public static List<MeritRatingDebitType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Served by the manager without going through getTypeKeyImpl(), unlike its neighbours.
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

  public static MeritRatingDebitType getTypeKey(String code) {
    return (MeritRatingDebitType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static MeritRatingDebitType[] getTypeKeys() {
    // Converts the list from getTypeKeys(true) into a typed array; getAllTypeKeys returns that
    // same list.
    return (MeritRatingDebitType[]) TYPE.get().getTypeKeys(true).toArray(new MeritRatingDebitType[0]);
  }

  public static List<MeritRatingDebitType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns the key itself, as the deprecated get() does.
   */
  public MeritRatingDebitType getValue() {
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
   * Java serialization emits a TypeKeySerializationProxy in place of this key.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Fails whenever a stream holds a raw instance. Only the proxy form that writeReplace produces
   * can be read back.
   */
  private void readObject(ObjectInputStream in)
    throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Gives the display name, not the code, so its output is not a valid argument for get(String).
   */
  public String toString() {
    return getDisplayName();
  }

  static {
    // Executes at class initialization. It exposes to framework code the construction,
    // internal-interface and reset hooks that the class keeps private.
    MeritRatingDebitTypeInternalAccess.FRIEND_ACCESSOR
      .init(new TypeKeyFriendAccess<MeritRatingDebitType>() {
      public void clearCache(MeritRatingDebitType typeKey) {
        // Resets the manager's implementation; the key and its code are unchanged.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(MeritRatingDebitType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public MeritRatingDebitType newInstance(String code) {
        // The sole caller of the private constructor.
        return new MeritRatingDebitType(code);
      }
    });
  }
}
