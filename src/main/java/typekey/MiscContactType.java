/*
 * Models a list of contact type codes as objects that store only a code and forward every other
 * query to the implementation object their manager supplies. No instances are declared here and
 * the constructor is private, so every key is created through the newInstance hook registered in
 * the static block. Static methods resolve codes and lists through TYPE, and a proxy is required
 * in both directions of serialization.
 */
package typekey;

import com.elnovio._generated.typekey.MiscContactTypeInternalAccess;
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
public class MiscContactType implements TypeKey {
  /**
   * This is the first static field, so TYPE is already set when the static block below registers
   * the factory.
   */
  public static final TypeListTypeReference<MiscContactType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MiscContactType");
  private final TypeKeyImplManager _typeKeyImplManager;

  private MiscContactType(String code) {
    // Passes this to the manager while the object is still under construction, so the manager
    // receives a reference before the constructor returns.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public MiscContactType get() {
    return this;
  }

  public static MiscContactType get(String code) {
    // Casts whatever the type list returns for the code; getTypeKey(String) below is an identical
    // lookup.
    return ((MiscContactType) MiscContactType.TYPE.get().getTypeKey(code));
  }

  public static List<MiscContactType> getAllTypeKeys() {
    return MiscContactType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // The only getter that bypasses getTypeKeyImpl and reads from the manager.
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

  public String getDisplayName(ILocale locale) {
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

  @Deprecated
  public String getName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  static {
    // Hands over three hooks: clearCache resets a key's cached implementation,
    // getInternalInterface exposes it, and newInstance is the sole caller of the private
    // constructor.
    MiscContactTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<MiscContactType>() {
      public void clearCache(MiscContactType typekey) {
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(MiscContactType typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      public MiscContactType newInstance(String code) {
        return new MiscContactType(code);
      }
    });
  }

  public static MiscContactType getTypeKey(String code) {
    return ((MiscContactType) MiscContactType.TYPE.get().getTypeKey(code));
  }

  @Deprecated
  public static MiscContactType[] getTypeKeys() {
    // Array form of getTypeKeys(true). Calling toArray with an empty array lets the list size the
    // result, so five keys give a five-element array.
    return ((MiscContactType[]) MiscContactType.TYPE.get().getTypeKeys(true).toArray(new MiscContactType[0]));
  }

  public static List<MiscContactType> getTypeKeys(boolean includeRetired) {
    // Passing false asks the type list to leave retired keys out; getAllTypeKeys always passes
    // true.
    return MiscContactType.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public MiscContactType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    // Direct deserialization is refused with an InvalidObjectException; only the proxy written by
    // writeReplace may stand in the stream.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Delegates to getDisplayName, so string output depends on the resolved implementation, not on
    // the stored code.
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
