/*
 * Defines typed keys for segments, each wrapping a code whose behavior comes from an
 * implementation object kept by a TypeKeyImplManager. Instance getters obtain that implementation
 * per call and forward to it, and static lookups reach the type list through the shared TYPE
 * reference. A friend accessor registered in the static block exposes the private constructor and
 * a key's implementation to outside code. Serialization swaps in a TypeKeySerializationProxy and
 * direct deserialization is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.SegmentInternalAccess;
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
public class Segment implements TypeKey
{

  /**
   * Three predefined keys, built in textual order ahead of TYPE and the static block, so the
   * constructor must not use either.
   */
  public static final Segment TC_HIGH           = new Segment( "high" );
  public static final Segment TC_LOW            = new Segment( "low" );
  public static final Segment TC_MED            = new Segment( "med" );

  /**
   * Shared reference to the type list, resolved through TYPE.get() on every static lookup; the
   * cast to TypeListTypeReference is checked at class initialization.
   */
  public static final TypeListTypeReference<Segment> TYPE = (TypeListTypeReference<Segment>) new TypeListIntrinsicTypeCache("Segment");

  static
  {
      // Supplies the friend accessor with ways to reset or read a key's implementation and to call
      // the private constructor, so keys for codes beyond the TC_ constants can be built outside
      // this class.
      SegmentInternalAccess.FRIEND_ACCESSOR.init(
          new TypeKeyFriendAccess<Segment>()
          {
              @Override
              public void clearCache(Segment typeKey)
              {
                  // Because getters fetch the implementation per call instead of storing it, this
                  // reset reaches all later calls.
                  typeKey._typeKeyImplManager.resetTypeKeyImpl();
              }

              @Override
              public TypeKeyInternal getInternalInterface(Segment typeKey)
              {
                  return typeKey._typeKeyImplManager.getTypeKeyImpl();
              }

              @Override
              public Segment newInstance(String code)
              {
                  return new Segment(code);
              }
          });
  }

  /**
   * Source of the code and of the implementation that most instance methods forward to; final, so
   * the manager never changes.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private Segment( String code )
  {
      // The key escapes before its field is set, so a call back into it from within newInstance
      // would fail.
      _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  /**
   * Ordering is delegated wholly to the implementation object.
   */
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  /**
   * Returns this key, as getValue does.
   */
  @Deprecated
  public Segment get()
  {
    return this;
  }

  /**
   * Identical to getTypeKey(String): looks the code up in the current type list and casts the
   * result.
   */
  public static Segment get( String code )
  {
    return( Segment )TYPE.get().getTypeKey( code );
  }

  /**
   * Passes true for the includeRetired flag of getTypeKeys(boolean), matching getTypeKeys(true).
   */
  public static List<Segment> getAllTypeKeys()
  {
      return( List<Segment> )TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Read from the manager itself rather than through getTypeKeyImpl like the other getters.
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

  public static Segment getTypeKey( String code )
  {
      return( Segment )TYPE.get().getTypeKey( code );
  }

  @SuppressWarnings({"unchecked"})
  @Deprecated
  public static Segment[] getTypeKeys()
  {
      // Array form of getTypeKeys(true); toArray sizes a new array from the empty one passed in.
      return( Segment[] )TYPE.get().getTypeKeys( true ).toArray( new Segment[0] );
  }

  public static List<Segment> getTypeKeys( boolean includeRetired )
  {
      return( List<Segment> )TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public Segment getValue()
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
   * Since writeReplace puts the proxy in the stream, a stream carrying this class directly is
   * refused.
   */
  private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException
  {
    throw new java.io.InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Yields the display name rather than getCode().
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization stores the returned proxy in place of this key.
    return new TypeKeySerializationProxy( this );
  }

}
