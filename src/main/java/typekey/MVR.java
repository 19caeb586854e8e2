/*
 * Models the MVR typelist, whose only predefined key is TC_MVR with code MVR, as an object holding
 * a TypeKeyImplManager. Static methods look keys up by code or list them through TYPE.get(), and
 * instance getters forward to the manager's getTypeKeyImpl() result. A static block registers a
 * friend accessor with MVRInternalAccess for creating keys and for resetting or reading their
 * implementation. Serialization writes a proxy and refuses direct restoration.
 */
package typekey;

import com.elnovio._generated.typekey.MVRInternalAccess;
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
public class MVR implements TypeKey {

  /**
   * Created during static initialization, before TYPE and the accessor block, which is why the
   * constructor relies only on the manager.
   */
  public static final MVR TC_MVR = new MVR("MVR");

  public static final TypeListTypeReference<MVR> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MVR");

  static {
    // Gives internal code three hooks: reset the key's implementation, fetch it as
    // TypeKeyInternal, or build a key for any code through the private constructor.
    MVRInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<MVR>() {
      @Override
      public void clearCache(MVR typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(MVR typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public MVR newInstance(String code) {
        return new MVR(code);
      }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private MVR(String code) {
    // Passes this key together with its code, so the manager is tied to this one instance.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public MVR get() {
    return this;
  }

  public static MVR get(String code) {
    // Identical to getTypeKey(String); both cast the typelist's answer to MVR.
    return (MVR) TYPE.get().getTypeKey(code);
  }

  public static List<MVR> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Served by the manager directly, unlike the other getters that go through getTypeKeyImpl().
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
    // Deprecated alias that just returns getEntityType().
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

  public static MVR getTypeKey(String code) {
    return (MVR) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static MVR[] getTypeKeys() {
    // Includes retired keys, matching getAllTypeKeys(), but as an array instead of a List.
    return (MVR[]) TYPE.get().getTypeKeys(true).toArray(new MVR[0]);
  }

  public static List<MVR> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public MVR getValue() {
    // Returns this key itself, like the deprecated get().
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
    // Always throws during deserialization; the only supported route back is the
    // TypeKeySerializationProxy written by writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Shows the display name, which need not equal the code that get(String) expects.
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
