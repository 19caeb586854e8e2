/*
 * Models codes of the HOPLineCond type list as Java objects with two predefined constants. Each
 * instance creates a TypeKeyImplManager from its code in the constructor. Almost every instance
 * method then forwards to the implementation object that manager supplies. A friend accessor
 * registered at class load lets other code reset or read that implementation and create instances
 * for further codes. Static finders resolve codes through TYPE, and serialization is replaced by a
 * TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.HOPLineCondInternalAccess;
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
public class HOPLineCond implements TypeKey {
  /**
   * Both constants are constructed first during class initialization, before TYPE and the static
   * block, because Java runs static initializers in source order.
   */
  public static final HOPLineCond TC_HOPLINECOND = new HOPLineCond( "HOPLineCond" );
  public static final HOPLineCond TC_HOPLINESCHEDULECOND = new HOPLineCond( "HOPLineScheduleCond" );

  /**
   * List-level handle, keyed by the list name; the static lookup and enumeration methods all go
   * through its get().
   */
  public static final TypeListTypeReference<HOPLineCond> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "HOPLineCond" );

  /**
   * Assigned once per instance; holds the code and provides the implementation object that most
   * methods call into.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Since the constructor is private, newInstance is the only shown route to instances beyond
    // the two constants; the other two callbacks expose and reset the manager's implementation.
    HOPLineCondInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPLineCond>() {
      @Override
      public void clearCache(HOPLineCond instance) {
        instance._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(HOPLineCond instance) {
        return instance._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public HOPLineCond newInstance(String code) {
        return new HOPLineCond(code);
      }
    });
  }

  private HOPLineCond( String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey o) {
    // Forwards comparison, so ordering is whatever the implementation object decides.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public HOPLineCond get() {
    return this;
  }

  public static HOPLineCond get(String code) {
    // Same lookup as getTypeKey(String); the cast relies on TYPE resolving to this list.
    return (HOPLineCond) TYPE.get().getTypeKey( code );
  }

  public static List<HOPLineCond> getAllTypeKeys() {
    // Same as getTypeKeys(true), with retired keys included.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Unlike its neighbours, reads the code from the manager itself instead of the implementation
    // object.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale) {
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

  public int getSortOrder(ILocale iLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(iLocale);
  }

  public static HOPLineCond getTypeKey(String code) {
    return (HOPLineCond) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static HOPLineCond[] getTypeKeys() {
    // List.toArray with a zero-length array allocates a correctly sized array of this type;
    // retired keys are included.
    return (HOPLineCond[]) TYPE.get().getTypeKeys( true ).toArray( new HOPLineCond[0] );
  }

  public static List<HOPLineCond> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public HOPLineCond getValue() {
    // Returns the instance itself, as the deprecated get() also does.
    return this;
  }

  public boolean hasCategory(TypeKey typekey) {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(typekey);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( ObjectInputStream libraryEntityStream ) throws InvalidObjectException {
    // Rejects direct deserialization; restoring an instance is meant to go through the proxy from
    // writeReplace.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString() {
    // Uses the display name, which can differ from getCode.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization substitutes this proxy for the instance, matching the refusal in readObject.
    return new TypeKeySerializationProxy( this );
  }

}
