/*
 * Wraps each code of the ExtentProtectionType type list in a key object backed by its own
 * TypeKeyImplManager, to which nearly every instance getter delegates through getTypeKeyImpl().
 * The class declares no fixed TC_ keys, so keys appear only when the framework calls newInstance
 * on the friend accessor registered in the static block. Static lookups resolve the list type
 * through TYPE and cast the keys it returns. Serialization replaces each key with a
 * TypeKeySerializationProxy and rejects this class read directly.
 */
package typekey;

import com.elnovio._generated.typekey.ExtentProtectionTypeInternalAccess;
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
public class ExtentProtectionType implements TypeKey {

  /**
   * Reference to the type-list type named ExtentProtectionType; each static lookup calls
   * TYPE.get() afresh, and the raw cast allows assignment to the parameterised field.
   */
  public static final TypeListTypeReference<ExtentProtectionType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ExtentProtectionType");

  /**
   * Keeps the key's code and the implementation object; final, assigned once by the constructor.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers framework callbacks: clearCache calls resetTypeKeyImpl, getInternalInterface
    // returns getTypeKeyImpl(), and newInstance is the only code that calls the private
    // constructor.
    ExtentProtectionTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ExtentProtectionType>() {
      @Override
      public void clearCache(ExtentProtectionType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(ExtentProtectionType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ExtentProtectionType newInstance(String code) {
        return new ExtentProtectionType(code);
      }
    });
  }

  /**
   * The manager receives both this key and its code.
   */
  private ExtentProtectionType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }


  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ExtentProtectionType get() {
    return this;
  }

  public static ExtentProtectionType get(String code) {
    // Same lookup as getTypeKey(String): asks the list from TYPE for the code and casts the key it
    // returns.
    return (ExtentProtectionType) typekey.ExtentProtectionType.TYPE.get().getTypeKey(code);
  }

  public static List<ExtentProtectionType> getAllTypeKeys() {
    // Always passes true, so retired keys are part of the result.
    return typekey.ExtentProtectionType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Comes from the manager directly, not from the implementation object the other getters use.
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

  public static ExtentProtectionType getTypeKey(String code) {
    return (ExtentProtectionType) typekey.ExtentProtectionType.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static ExtentProtectionType[] getTypeKeys() {
    // Includes retired keys and copies them into a freshly allocated array.
    return typekey.ExtentProtectionType.TYPE.get().getTypeKeys(true).toArray(new ExtentProtectionType[0]);
  }

  public static List<ExtentProtectionType> getTypeKeys(boolean includeRetired) {
    return typekey.ExtentProtectionType.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ExtentProtectionType getValue() {
    // Returns this key, as the deprecated get() does.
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

  @Override
  public String toString() {
    // Prints the display name rather than the code, which means calling into getTypeKeyImpl.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this TypeKeySerializationProxy instead of the key and its manager.
    return new TypeKeySerializationProxy(this);
  }

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Refuses a stream carrying the class itself rather than the proxy, throwing
    // InvalidObjectException.
    throw new InvalidObjectException("Proxy required");
  }

}
