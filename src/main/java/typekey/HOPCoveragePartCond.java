/*
 * Defines coverage part condition keys as two singleton constants whose getters forward to the
 * object the TypeKeyImplManager returns from getTypeKeyImpl(); getCode() is answered by the
 * manager itself. Static lookup by code and the key lists are read from TYPE, a type-list cache
 * named "HOPCoveragePartCond". Static initializers run top to bottom, so both constants exist
 * before TYPE is assigned and before the static block registers the friend accessor. Serialization
 * substitutes a proxy for each instance and refuses to read the class directly.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCoveragePartCondInternalAccess;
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
public class HOPCoveragePartCond implements TypeKey {
  /**
   * Only two instances come from field initializers; any other instance has to come from the
   * accessor's newInstance, because the constructor is private.
   */
  public static final HOPCoveragePartCond TC_HOPCOVERAGEPARTCOND =
      new HOPCoveragePartCond("HOPCoveragePartCond");

  public static final HOPCoveragePartCond TC_HOPCOVPARTSCHEDULECOND =
      new HOPCoveragePartCond("HOPCovPartScheduleCond");

  /**
   * The static lookups reach the list through TYPE.get() and cast what it returns to
   * HOPCoveragePartCond.
   */
  public static final TypeListTypeReference< HOPCoveragePartCond > TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache(
      "HOPCoveragePartCond" );

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Runs for each constant during class initialization, when TYPE and the friend accessor are not
   * yet set.
   */
  private HOPCoveragePartCond( final String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo( final TypeKey other ) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated
  public HOPCoveragePartCond get() {
    return this;
  }

  /**
   * Resolves the code through the type list rather than the constants above; getTypeKey(String)
   * performs the identical lookup.
   */
  public static HOPCoveragePartCond get( final String code ) {
    return (HOPCoveragePartCond) TYPE.get().getTypeKey( code );
  }

  public static List< HOPCoveragePartCond > getAllTypeKeys() {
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
   * Deprecated alias that just calls getEntityType(), so both go through the same impl call.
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

  public static HOPCoveragePartCond getTypeKey( final String code ) {
    return (HOPCoveragePartCond) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static HOPCoveragePartCond[] getTypeKeys() {
    // Includes retired keys, since true is passed as includeRetired; the zero-length array lets
    // toArray allocate one of the right size.
    return (HOPCoveragePartCond[]) TYPE.get().getTypeKeys( true ).toArray( new HOPCoveragePartCond[0] );
  }

  public static List<HOPCoveragePartCond> getTypeKeys( final boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public HOPCoveragePartCond getValue() {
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
   * Reached only if serialized data holds this class directly; the exception makes such data fail,
   * so the proxy from writeReplace is the only way back.
   */
  private void readObject( final ObjectInputStream in )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  /**
   * Shows the display name, not the code; callers comparing codes should use getCode().
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization puts the returned proxy into the stream in place of this object.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Executes once, after both constants and TYPE are set, and hands
   * HOPCoveragePartCondInternalAccess an accessor with access to private members.
   */
  static
  {
    HOPCoveragePartCondInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess< HOPCoveragePartCond >() {
        @Override
        public void clearCache( final HOPCoveragePartCond typeKey ) {
          // The manager field is final, so the reset acts on the existing manager and the key
          // keeps that same manager object.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(
            final HOPCoveragePartCond typeKey )
        {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public HOPCoveragePartCond newInstance( final String code ) {
          // Each call yields a new object, separate from the two constants even if its code
          // matches one of them.
          return new HOPCoveragePartCond( code );
        }
    } );
  }
}
