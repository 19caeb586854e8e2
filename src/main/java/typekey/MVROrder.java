/*
 * Defines the MVROrder typekey with a single constant, whose code is MVROrder. An instance keeps
 * only a TypeKeyImplManager, and almost every getter delegates to the object returned by
 * getTypeKeyImpl. Static methods find keys through the typelist reference TYPE. A static block
 * registers a friend accessor used by generated code, and Java serialization goes through a proxy
 * object.
 */
package typekey;

import com.elnovio._generated.typekey.MVROrderInternalAccess;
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
public class MVROrder
implements TypeKey
{

  /**
   * Final and assigned once, so the code never changes. The impl it hands out can be reset through
   * the accessor's clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Declared ahead of the constant, so it is initialized first in Java's textual static order. The
   * raw cast lets the cache carry this class as its type.
   */
  public static final TypeListTypeReference<MVROrder> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MVROrder");
  /**
   * The list's single constant. Its code equals the list name.
   */
  public static final MVROrder TC_MVRORDER = new MVROrder("MVROrder");

  @Override
  public int compareTo( TypeKey other) {
    // The impl decides ordering, so results follow its rules for any TypeKey passed in.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public  MVROrder get() {
    return this;
  }

  public static  MVROrder get( String code) {
    // Duplicates getTypeKey(String); both ask the typelist behind TYPE for the code.
    return TYPE.get().getTypeKey(code);
  }

  public static  java.util.List<MVROrder> getAllTypeKeys() {
    // Passes true, so retired keys are part of the result.
    return TYPE.get().getTypeKeys(true);
  }

  public  TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public  String getCode() {
    // Read from the manager without resolving the impl, unlike the other getters.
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
    // Simply calls getEntityType, so the two always agree.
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

  public static  MVROrder getTypeKey( String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static  MVROrder[] getTypeKeys() {
    // Retired keys are included. Passing an empty array lets the list allocate a correctly typed
    // array of the needed size.
    return TYPE.get().getTypeKeys(true).toArray(new MVROrder[0]);
  }

  public static  java.util.List<MVROrder> getTypeKeys( boolean includeRetired) {
    // Passing false leaves out keys the typelist treats as retired.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public  String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public  String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public  MVROrder getValue() {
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
    // A stream holding this class itself is rejected; only the proxy form is accepted.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Returns the display name from the impl rather than the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes this proxy in place of the instance, which is why readObject can throw.
    return new TypeKeySerializationProxy(this);
  }

  private MVROrder( String code) {
    // The manager is given this instance and its code. The private constructor keeps creation to
    // the constant and the accessor's newInstance.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Runs after the static fields above and lets generated code reach private state through the
    // accessor.
    MVROrderInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<MVROrder>() {
      @Override
      public void clearCache(MVROrder typekey) {
        // Resets the impl inside the manager; later getters obtain it again through
        // getTypeKeyImpl.
        typekey._typeKeyImplManager.resetTypeKeyImpl(); 
      }

      @Override
      public TypeKeyInternal getInternalInterface(MVROrder typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl(); 
      }

      @Override
      public MVROrder newInstance(String code) {
        // The only route outside this class to a new instance.
        return new MVROrder(code); 
      }
    });
  }
}
