/*
 * Models a list of data type codes as objects that store a code and take every other property from
 * the implementation object their manager provides. Four keys exist as constants from class load.
 * Because the constructor is private, any further key can only be made through the newInstance
 * hook registered with FRIEND_ACCESSOR. Static helpers find keys by code or list them through
 * TYPE, instance getters forward through getTypeKeyImpl, and serialization writes a proxy and
 * refuses to read the class back directly.
 */
package typekey;

import com.elnovio._generated.typekey.ModifierDataTypeInternalAccess;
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
public class ModifierDataType implements TypeKey {
  /**
   * All four constants are built while TYPE is still null, since it is declared after them; the
   * constructor therefore only hands the code to TypeKeyImplManager.
   */
  public static final ModifierDataType TC_BOOLEAN = new ModifierDataType("boolean");
  public static final ModifierDataType TC_DATE = new ModifierDataType("date");
  public static final ModifierDataType TC_RATE = new ModifierDataType("rate");
  public static final ModifierDataType TC_TYPEKEY = new ModifierDataType("typekey");
  public static final TypeListTypeReference<ModifierDataType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ModifierDataType");
  /**
   * Shared by every getter: getCode reads it directly, while the rest ask getTypeKeyImpl, whose
   * result clearCache resets.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private ModifierDataType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ModifierDataType get() {
    return this;
  }

  public static ModifierDataType get(String code) {
    // Looks the code up through TYPE and casts; getTypeKey(String) does exactly the same.
    return ((ModifierDataType) ModifierDataType.TYPE.get().getTypeKey(code));
  }

  public static List<ModifierDataType> getAllTypeKeys() {
    // Same list as getTypeKeys(true), so retired keys are part of the result.
    return ModifierDataType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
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
    // Registers the class's hooks after all static fields are set: newInstance reaches the private
    // constructor, while clearCache and getInternalInterface reset or expose the cached
    // implementation.
    ModifierDataTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ModifierDataType>() {
      public void clearCache(ModifierDataType typekey) {
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(ModifierDataType typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      public ModifierDataType newInstance(String code) {
        return new ModifierDataType(code);
      }
    });
  }

  public static ModifierDataType getTypeKey(String code) {
    return ((ModifierDataType) ModifierDataType.TYPE.get().getTypeKey(code));
  }

  @Deprecated
  public static ModifierDataType[] getTypeKeys() {
    // Turns the full list into a typed array; for example, a list holding just the four constants
    // would become an array of length four.
    return ((ModifierDataType[]) ModifierDataType.TYPE.get().getTypeKeys(true).toArray(new ModifierDataType[0]));
  }

  public static List<ModifierDataType> getTypeKeys(boolean includeRetired) {
    // includeRetired decides whether retired keys are returned; getAllTypeKeys always asks for
    // them.
    return ModifierDataType.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ModifierDataType getValue() {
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
    // Throws at once, so a ModifierDataType can only come back out of a stream through the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // TC_TYPEKEY prints as its display name, not as the code typekey.
    return getDisplayName();
  }

  private Object writeReplace() {
    // The proxy takes this key's place in the stream, which is why readObject can refuse direct
    // reads.
    return new TypeKeySerializationProxy(this);
  }
}
