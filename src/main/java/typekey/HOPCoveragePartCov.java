/*
 * Defines coverage part coverage keys as two singleton constants that delegate labels, order,
 * categories, entity type and status to the object from their TypeKeyImplManager's
 * getTypeKeyImpl(). getCode() asks the manager itself. Static lookup by code and the lists of keys
 * read the type list held by TYPE, a cache named "HOPCoveragePartCov". In textual initializer
 * order the constants come first, then TYPE, then the static block that registers the friend
 * accessor. Serialization always writes a proxy and rejects reading the class directly.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCoveragePartCovInternalAccess;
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
public class HOPCoveragePartCov implements TypeKey {
  /**
   * Because the constructor is private, these two initializers and the accessor's newInstance are
   * the only places that create instances.
   */
  public static final HOPCoveragePartCov TC_HOPCOVERAGEPARTCOV =
      new HOPCoveragePartCov("HOPCoveragePartCov");

  public static final HOPCoveragePartCov TC_HOPCOVPARTSCHEDULECOV =
      new HOPCoveragePartCov("HOPCovPartScheduleCov");

  /**
   * Backs all static lookups; each calls TYPE.get() and casts the result to HOPCoveragePartCov
   * where a single key is returned.
   */
  public static final TypeListTypeReference< HOPCoveragePartCov > TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache(
      "HOPCoveragePartCov" );

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Runs during class initialization for the constants, before TYPE holds a value and before the
   * accessor is registered.
   */
  private HOPCoveragePartCov( final String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo( final TypeKey other ) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated
  public HOPCoveragePartCov get() {
    return this;
  }

  /**
   * The key is found in the type list, not picked from the constants; the list decides the result
   * for a code it lacks.
   */
  public static HOPCoveragePartCov get( final String code ) {
    return (HOPCoveragePartCov) TYPE.get().getTypeKey( code );
  }

  public static List< HOPCoveragePartCov > getAllTypeKeys() {
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( final ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName( final ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  /**
   * Deprecated alias that forwards to getEntityType(), so both reach the same impl call.
   */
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

  public int getSortOrder( final ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static HOPCoveragePartCov getTypeKey( final String code ) {
    return (HOPCoveragePartCov) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static HOPCoveragePartCov[] getTypeKeys() {
    // Passing true keeps retired keys in the array, matching getAllTypeKeys().
    return (HOPCoveragePartCov[]) TYPE.get().getTypeKeys( true ).toArray( new HOPCoveragePartCov[0] );
  }

  public static List<HOPCoveragePartCov> getTypeKeys( final boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public HOPCoveragePartCov getValue() {
    return this;
  }

  public boolean hasCategory( final TypeKey categoryToCheck ) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Java serialization invokes this only for a stream holding this class itself; the throw forces
   * all deserialization through the proxy that writeReplace produces.
   */
  private void readObject( final ObjectInputStream in )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  /**
   * Uses the display name, not the code; anything that matches on codes must call getCode().
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * The serializer writes this proxy in place of the key, so the stream holds a proxy built from
   * it.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Runs after both constants and TYPE exist and gives HOPCoveragePartCovInternalAccess an
   * accessor that can use the private field and constructor.
   */
  static
  {
    HOPCoveragePartCovInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess< HOPCoveragePartCov >() {
        @Override
        public void clearCache( final HOPCoveragePartCov typeKey ) {
          // Resets through the final field, so the key keeps the same manager object.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(
            final HOPCoveragePartCov typeKey )
        {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public HOPCoveragePartCov newInstance( final String code ) {
          // Returns a fresh object that no field here holds, distinct from the constants even for
          // a matching code.
          return new HOPCoveragePartCov( code );
        }
    } );
  }
}
