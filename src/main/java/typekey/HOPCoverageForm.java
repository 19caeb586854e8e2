/*
 * Defines coverage form keys as five singleton constants. Each constant answers label, ordering,
 * category and status queries by delegating to the object its TypeKeyImplManager returns from
 * getTypeKeyImpl(), while getCode() asks the manager directly. Lookup by code and listing go
 * through TYPE, a type-list cache named "HOPCoverageForm". Java runs static initializers in
 * textual order, so the constants are built first, then TYPE, and only then does the static block
 * register a friend accessor.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCoverageFormInternalAccess;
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
public class HOPCoverageForm implements TypeKey {
  /**
   * The constructor is private, so apart from these five field initializers, new instances come
   * only from the accessor's newInstance in the static block.
   */
  public static final HOPCoverageForm TC_HO2 =
      new HOPCoverageForm("ho2");

  public static final HOPCoverageForm TC_HO3 =
      new HOPCoverageForm("ho3");

  public static final HOPCoverageForm TC_HO4 =
      new HOPCoverageForm("ho4");

  public static final HOPCoverageForm TC_HO5 =
      new HOPCoverageForm("ho5");

  public static final HOPCoverageForm TC_HO6 =
      new HOPCoverageForm("ho6");

  /**
   * Every static lookup calls TYPE.get() to reach the type list, and get(String) and
   * getTypeKey(String) cast its result back to HOPCoverageForm.
   */
  public static final TypeListTypeReference< HOPCoverageForm > TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache(
      "HOPCoverageForm" );

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Hands this to the manager before construction finishes; for the constants that happens during
   * class initialization, while TYPE is still null.
   */
  private HOPCoverageForm( final String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo( final TypeKey other ) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated
  public HOPCoverageForm get() {
    return this;
  }

  /**
   * Same lookup as getTypeKey(String): the answer comes from the type list, not from the
   * constants, and the list decides what an unknown code yields.
   */
  public static HOPCoverageForm get( final String code ) {
    return (HOPCoverageForm) TYPE.get().getTypeKey( code );
  }

  public static List< HOPCoverageForm > getAllTypeKeys() {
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

  public static HOPCoverageForm getTypeKey( final String code ) {
    return (HOPCoverageForm) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static HOPCoverageForm[] getTypeKeys() {
    // Passes true as includeRetired, like getAllTypeKeys(), and toArray with a zero-length array
    // lets the list size the returned array.
    return (HOPCoverageForm[]) TYPE.get().getTypeKeys( true ).toArray( new HOPCoverageForm[0] );
  }

  public static List<HOPCoverageForm> getTypeKeys( final boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public HOPCoverageForm getValue() {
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
   * Java serialization calls this when a stream holds this class itself; throwing means such data
   * never deserializes, so instances only come back through the proxy from writeReplace.
   */
  private void readObject( final ObjectInputStream in )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  /**
   * Returns the display name rather than the code, so logic keyed on the code must call getCode().
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes the returned object instead of this one, so the stream carries a
   * proxy built from this key.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Runs after every static field above is set, giving HOPCoverageFormInternalAccess a way to
   * reach the private manager field and constructor.
   */
  static
  {
    HOPCoverageFormInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess< HOPCoverageForm >() {
        @Override
        public void clearCache( final HOPCoverageForm typeKey ) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(
            final HOPCoverageForm typeKey )
        {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public HOPCoverageForm newInstance( final String code ) {
          return new HOPCoverageForm( code );
        }
    } );
  }
}
