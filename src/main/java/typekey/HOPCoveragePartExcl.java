/*
 * Defines coverage part exclusion keys as two singleton constants, with every descriptive or
 * status getter forwarding to the object from the TypeKeyImplManager's getTypeKeyImpl(). getCode()
 * reads the manager directly. Lookup by code and the key lists come from TYPE, a type-list cache
 * named "HOPCoveragePartExcl". Static fields initialize in source order, so both constants are
 * built before TYPE is set, and the static block that registers the friend accessor runs last.
 * Serialization replaces each key with a proxy and refuses direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCoveragePartExclInternalAccess;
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
public class HOPCoveragePartExcl implements TypeKey {
  /**
   * With a private constructor, only these two initializers and the accessor's newInstance create
   * instances.
   */
  public static final HOPCoveragePartExcl TC_HOPCOVERAGEPARTEXCL =
      new HOPCoveragePartExcl("HOPCoveragePartExcl");

  public static final HOPCoveragePartExcl TC_HOPCOVPARTSCHEDULEEXCL =
      new HOPCoveragePartExcl("HOPCovPartScheduleExcl");

  /**
   * Each static lookup calls TYPE.get(), and the single-key lookups cast the result to
   * HOPCoveragePartExcl.
   */
  public static final TypeListTypeReference< HOPCoveragePartExcl > TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache(
      "HOPCoveragePartExcl" );

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * For the two constants this runs inside class initialization, while TYPE is still null and no
   * accessor is registered.
   */
  private HOPCoveragePartExcl( final String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo( final TypeKey other ) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated
  public HOPCoveragePartExcl get() {
    return this;
  }

  /**
   * The code is resolved by the type list, not by the constants; getTypeKey(String) does the same.
   */
  public static HOPCoveragePartExcl get( final String code ) {
    return (HOPCoveragePartExcl) TYPE.get().getTypeKey( code );
  }

  public static List< HOPCoveragePartExcl > getAllTypeKeys() {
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
   * Deprecated alias that delegates to getEntityType(), so both use the same impl call.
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

  public static HOPCoveragePartExcl getTypeKey( final String code ) {
    return (HOPCoveragePartExcl) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static HOPCoveragePartExcl[] getTypeKeys() {
    // Passes true for includeRetired, so retired keys are in the array; the empty array argument
    // lets toArray size the result.
    return (HOPCoveragePartExcl[]) TYPE.get().getTypeKeys( true ).toArray( new HOPCoveragePartExcl[0] );
  }

  public static List<HOPCoveragePartExcl> getTypeKeys( final boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public HOPCoveragePartExcl getValue() {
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
   * Only reached when serialized data names this class directly; throwing makes that data
   * unreadable, so keys return only through the proxy from writeReplace.
   */
  private void readObject( final ObjectInputStream in )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  /**
   * Yields the display name, not the code; code comparisons need getCode().
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization stores the proxy returned here instead of this object.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Registers, after the constants and TYPE are set, an accessor that lets
   * HOPCoveragePartExclInternalAccess use the private field and constructor.
   */
  static
  {
    HOPCoveragePartExclInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess< HOPCoveragePartExcl >() {
        @Override
        public void clearCache( final HOPCoveragePartExcl typeKey ) {
          // Acts through the final field, so the key keeps the same manager object after the
          // reset.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(
            final HOPCoveragePartExcl typeKey )
        {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public HOPCoveragePartExcl newInstance( final String code ) {
          // Builds a new object held by no field here, so it is not one of the constants even when
          // the code matches.
          return new HOPCoveragePartExcl( code );
        }
    } );
  }
}
