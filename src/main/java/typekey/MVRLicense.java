/*
 * Defines the MVRLicense typekey with one constant, whose code is MVRLicense. An instance holds
 * only a TypeKeyImplManager, and almost every getter forwards to the object that the manager's
 * getTypeKeyImpl returns. Static lookups resolve the typelist by name through TYPE. A static block
 * registers a friend accessor for generated code, and serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.MVRLicenseInternalAccess;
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

@ExtendedType
public class MVRLicense
implements TypeKey
{

  /**
   * Final and set once in the constructor. The code stays fixed, while the impl behind it can be
   * reset through the accessor's clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Comes before the constant in the source, so static init assigns it first. The raw cast types
   * the name-based cache to this class.
   */
  public static final TypeListTypeReference<MVRLicense> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MVRLicense");
  /**
   * The single key of this list. Its code matches the list name.
   */
  public static final MVRLicense TC_MVRLICENSE = new MVRLicense("MVRLicense");

  @Override
  public int compareTo( TypeKey other) {
    // The impl decides ordering against any other TypeKey.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public  MVRLicense get() {
    return this;
  }

  public static  MVRLicense get( String code) {
    // Behaves the same as getTypeKey(String), resolving the code through TYPE.
    return TYPE.get().getTypeKey(code);
  }

  public static  java.util.List<MVRLicense> getAllTypeKeys() {
    // Passes true, so retired keys are included.
    return TYPE.get().getTypeKeys(true);
  }

  public  TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public  String getCode() {
    // Taken from the manager directly, not from getTypeKeyImpl.
    return _typeKeyImplManager.getCode();
  }

  public  String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public  String getDescription( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public  String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public  String getDisplayName( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public  IEntityType getEntityIntrinsicType() {
    // Only forwards to getEntityType, so both return the same value.
    return getEntityType();
  }

  public  IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public  ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public  String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public  String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public  int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public  int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public  int getSortOrder( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static  MVRLicense getTypeKey( String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static  MVRLicense[] getTypeKeys() {
    // Includes retired keys. Passing an empty array lets the list allocate a correctly typed array
    // of the needed size.
    return TYPE.get().getTypeKeys(true).toArray(new MVRLicense[0]);
  }

  public static  java.util.List<MVRLicense> getTypeKeys( boolean includeRetired) {
    // With false, keys the typelist marks as retired are dropped.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public  String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public  String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public  MVRLicense getValue() {
    return this;
  }

  public  boolean hasCategory( TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public  boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public  boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Direct deserialization is refused; streams are expected to hold the proxy from writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Display name, not code, so the text depends on the impl.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes this proxy instead of the instance, which is why readObject can reject
    // the class.
    return new TypeKeySerializationProxy(this);
  }

  private MVRLicense( String code) {
    // The manager receives this instance and its code. Because the constructor is private,
    // instances come only from the constant and the accessor's newInstance.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Runs after the static fields above and gives generated code access to private state through
    // the accessor.
    MVRLicenseInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<MVRLicense>() {
      @Override
      public void clearCache(MVRLicense typekey) {
        // Resets the manager's impl; later getters obtain it again through getTypeKeyImpl.
        typekey._typeKeyImplManager.resetTypeKeyImpl(); 
      }

      @Override
      public TypeKeyInternal getInternalInterface(MVRLicense typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl(); 
      }

      @Override
      public MVRLicense newInstance(String code) {
        // New instances can only be created outside this class through this method.
        return new MVRLicense(code); 
      }
    });
  }
}
