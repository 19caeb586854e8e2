/*
 * Wraps MVRIncident typelist keys, of which TC_MVRINCIDENT with code MVRIncident is the only
 * predefined constant, around a per-key TypeKeyImplManager. Static lookups go through the TYPE
 * reference, and almost every instance method forwards to the manager's getTypeKeyImpl() result,
 * so behavior such as ordering, categories and retirement lives in that implementation. The static
 * block registers a friend accessor so internal code can create keys and reset or read their
 * implementation. During serialization a proxy stands in for the key and direct restoration is
 * rejected.
 */
package typekey;

import com.elnovio._generated.typekey.MVRIncidentInternalAccess;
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
public class MVRIncident implements TypeKey {

  /**
   * Static fields initialize in order, so this key exists before TYPE is assigned and before the
   * accessor is registered.
   */
  public static final MVRIncident TC_MVRINCIDENT = new MVRIncident("MVRIncident");

  public static final TypeListTypeReference<MVRIncident> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MVRIncident");

  static {
    // Three hooks for internal code: reset via resetTypeKeyImpl, expose getTypeKeyImpl() as
    // TypeKeyInternal, and build a key for any code through the private constructor.
    MVRIncidentInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<MVRIncident>() {
      @Override
      public void clearCache(MVRIncident typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(MVRIncident typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public MVRIncident newInstance(String code) {
        return new MVRIncident(code);
      }
    });
  }

  /**
   * The only instance state; every delegating method reads through it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private MVRIncident(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public MVRIncident get() {
    return this;
  }

  public static MVRIncident get(String code) {
    // Same lookup as getTypeKey(String), returning the typelist's key for this code cast to
    // MVRIncident.
    return (MVRIncident) TYPE.get().getTypeKey(code);
  }

  public static List<MVRIncident> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Taken from the manager directly, not from the implementation object the other getters use.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that forwards to getEntityType().
    return getEntityType();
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

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static MVRIncident getTypeKey(String code) {
    return (MVRIncident) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static MVRIncident[] getTypeKeys() {
    // Copies the full list, retired keys included, into an array; the empty array argument only
    // fixes the element type.
    return (MVRIncident[]) TYPE.get().getTypeKeys(true).toArray(new MVRIncident[0]);
  }

  public static List<MVRIncident> getTypeKeys(boolean includeRetired) {
    // False leaves out retired keys; true gives the same list as getAllTypeKeys().
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public MVRIncident getValue() {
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

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Always fails, so a serialized key can be read back only through the proxy from writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Text is the display name, not necessarily the code used by get(String).
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy instead of the key, pairing with readObject above.
    return new TypeKeySerializationProxy(this);
  }
}
