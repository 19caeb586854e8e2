/*
 * Defines typed keys for sample data set categories, each a thin wrapper around a code whose
 * behavior lives in an implementation object supplied by a TypeKeyImplManager. Instance methods
 * look up that implementation on each call and forward to it, while the static lookups query the
 * type list through the shared TYPE reference. The static block registers a friend accessor that
 * lets outside code build keys with the private constructor and read or reset a key's
 * implementation. On serialization a TypeKeySerializationProxy is written instead of the key, and
 * direct deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.SampleDataSetCategoryInternalAccess;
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

import java.util.List;

@ExtendedType
public class SampleDataSetCategory implements TypeKey
{

  /**
   * Two predefined keys, created in textual order before TYPE is assigned and before the static
   * block runs, so the constructor must not rely on either.
   */
  public static final SampleDataSetCategory TC_ADDITIVE         = new SampleDataSetCategory( "additive" );
  public static final SampleDataSetCategory TC_STANDALONE       = new SampleDataSetCategory( "standalone" );

  /**
   * Shared reference to the type list; each static lookup calls TYPE.get() when invoked, and the
   * cast to TypeListTypeReference is checked when the class initializes.
   */
  public static final TypeListTypeReference<SampleDataSetCategory> TYPE = (TypeListTypeReference<SampleDataSetCategory>) new TypeListIntrinsicTypeCache("SampleDataSetCategory");

  static
  {
      // Registers hooks into private state for the friend accessor: resetting a key's
      // implementation, reading it, and invoking the private constructor, which lets keys with
      // codes beyond the TC_ constants be created elsewhere.
      SampleDataSetCategoryInternalAccess.FRIEND_ACCESSOR.init(
          new TypeKeyFriendAccess<SampleDataSetCategory>()
          {
              @Override
              public void clearCache(SampleDataSetCategory typeKey)
              {
                  // No getter keeps the implementation, each fetches it from the manager at call
                  // time, so this reset affects every later call.
                  typeKey._typeKeyImplManager.resetTypeKeyImpl();
              }

              @Override
              public TypeKeyInternal getInternalInterface(SampleDataSetCategory typeKey)
              {
                  return typeKey._typeKeyImplManager.getTypeKeyImpl();
              }

              @Override
              public SampleDataSetCategory newInstance(String code)
              {
                  return new SampleDataSetCategory(code);
              }
          });
  }

  /**
   * Carries the code and provides the implementation that most instance methods forward to; final,
   * so a key keeps one manager for life.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private SampleDataSetCategory( String code )
  {
      // The key is handed over before construction ends and the field stays unassigned until
      // newInstance returns, so calling back into the key from there would fail.
      _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  /**
   * Ordering comes from the implementation object; nothing is compared here.
   */
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  /**
   * Returns this key, the same as getValue.
   */
  @Deprecated
  public SampleDataSetCategory get()
  {
    return this;
  }

  /**
   * Same as getTypeKey(String): fetches the current type list, looks the code up and casts the
   * result.
   */
  public static SampleDataSetCategory get( String code )
  {
    return( SampleDataSetCategory )TYPE.get().getTypeKey( code );
  }

  /**
   * Passes true for the includeRetired flag of getTypeKeys(boolean), giving the same list as
   * getTypeKeys(true).
   */
  public static List<SampleDataSetCategory> getAllTypeKeys()
  {
      return( List<SampleDataSetCategory> )TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Taken from the manager directly, while the other getters go through getTypeKeyImpl.
   */
  public String getCode()
  {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }

  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static SampleDataSetCategory getTypeKey( String code )
  {
      return( SampleDataSetCategory )TYPE.get().getTypeKey( code );
  }

  @SuppressWarnings({"unchecked"})
  @Deprecated
  public static SampleDataSetCategory[] getTypeKeys()
  {
      // Array version of getTypeKeys(true); passing an empty array makes toArray allocate one of
      // the needed length.
      return( SampleDataSetCategory[] )TYPE.get().getTypeKeys( true ).toArray( new SampleDataSetCategory[0] );
  }

  public static List<SampleDataSetCategory> getTypeKeys( boolean includeRetired )
  {
      return( List<SampleDataSetCategory> )TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public SampleDataSetCategory getValue()
  {
    return this;
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * writeReplace always substitutes the proxy, so a stream holding this class itself is rejected
   * here.
   */
  private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException
  {
    throw new java.io.InvalidObjectException( "Proxy required" );
  }

  /**
   * Gives the display name rather than getCode().
   */
  public String toString()
  {
    return getDisplayName();
  }

  /**
   * Java serialization writes the returned proxy in place of this key.
   */
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }

}
