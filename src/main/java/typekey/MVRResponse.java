/*
 * Defines the MVRResponse typekey with five constants, each holding only a TypeKeyImplManager
 * built from its code. Almost every getter forwards to the object returned by getTypeKeyImpl, so
 * names, ordering, categories and retired status live there, not here. Static lookups resolve the
 * typelist by name through TYPE. A static block, run after the constants exist, registers a friend
 * accessor for generated code, and Java serialization is routed through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.MVRResponseInternalAccess;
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
public class MVRResponse
implements TypeKey
{

  /**
   * Final and set once per instance in the constructor. The code is fixed, while the impl can be
   * reset by the accessor's clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Textual static-init order assigns this before the five constants below are built. The raw cast
   * types the name-based cache to this class.
   */
  public static final TypeListTypeReference<MVRResponse> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MVRResponse");
  /**
   * Constants come only from the private constructor. Lookups by code use TYPE instead of these
   * fields.
   */
  public static final MVRResponse TC_CLEAR = new MVRResponse("CLEAR");
  public static final MVRResponse TC_DELAY = new MVRResponse("DELAY");
  public static final MVRResponse TC_HIT = new MVRResponse("HIT");
  public static final MVRResponse TC_NOTFOUND = new MVRResponse("NOTFOUND");
  public static final MVRResponse TC_PEND = new MVRResponse("PEND");

  @Override
  public int compareTo( TypeKey other) {
    // The impl decides ordering, independent of the order the constants are declared here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public  MVRResponse get() {
    return this;
  }

  public static  MVRResponse get( String code) {
    // Same result as getTypeKey(String); both resolve the code through TYPE.
    return TYPE.get().getTypeKey(code);
  }

  public static  java.util.List<MVRResponse> getAllTypeKeys() {
    // Passes true, so retired keys are included; this equals getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public  TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public  String getCode() {
    // Read from the manager directly, not from getTypeKeyImpl.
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

  public static  MVRResponse getTypeKey( String code) {
    // Finds the key for a code through the typelist that TYPE refers to.
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static  MVRResponse[] getTypeKeys() {
    // Retired keys are included. Passing an empty array lets the list allocate a correctly typed
    // array of the needed size.
    return TYPE.get().getTypeKeys(true).toArray(new MVRResponse[0]);
  }

  public static  java.util.List<MVRResponse> getTypeKeys( boolean includeRetired) {
    // With false, keys the typelist marks as retired are omitted from the list.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public  String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public  String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public  MVRResponse getValue() {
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
    // Direct deserialization is refused; streams are expected to carry the proxy written by
    // writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Gives the display name from the impl, so the text is not the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the instance, which is why readObject can
    // reject the class.
    return new TypeKeySerializationProxy(this);
  }

  private MVRResponse( String code) {
    // Hands this instance and its code to the manager. Being private, the constructor is reached
    // only by the constants and the accessor's newInstance.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Runs once after all static fields and exposes private state to generated code through the
    // accessor.
    MVRResponseInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<MVRResponse>() {
      @Override
      public void clearCache(MVRResponse typekey) {
        // Resets this key's impl in its manager; forwarded getters obtain it again through
        // getTypeKeyImpl.
        typekey._typeKeyImplManager.resetTypeKeyImpl(); 
      }

      @Override
      public TypeKeyInternal getInternalInterface(MVRResponse typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl(); 
      }

      @Override
      public MVRResponse newInstance(String code) {
        // Lets code outside this class create instances despite the private constructor.
        return new MVRResponse(code); 
      }
    });
  }
}
