/*
 * Defines typed keys for sample data sets, each a thin wrapper around a code whose behavior comes
 * from an implementation object held by a TypeKeyImplManager. Instance getters fetch that
 * implementation on each call and forward to it. Static lookups go through the shared TYPE
 * reference to the type list. The static block registers a friend accessor so code outside the
 * class can reach the private constructor and reset or read a key's implementation. Serialization
 * writes a TypeKeySerializationProxy in place of the key and rejects direct deserialization.
 */
package typekey;

import com.elnovio._generated.typekey.SampleDataSetInternalAccess;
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
public class SampleDataSet implements TypeKey
{

  /**
   * Five predefined keys, built in textual order during class initialization before TYPE is
   * assigned and before the static block runs, so the constructor must not depend on either.
   */
  public static final SampleDataSet TC_LARGE          = new SampleDataSet( "large" );
  public static final SampleDataSet TC_PRODUCTXJOBSTATUS = new SampleDataSet( "productxjobstatus" );
  public static final SampleDataSet TC_SEARCH         = new SampleDataSet( "search" );
  public static final SampleDataSet TC_SMALL          = new SampleDataSet( "small" );
  public static final SampleDataSet TC_TINY           = new SampleDataSet( "tiny" );

  /**
   * Shared handle to the type list; every static lookup calls TYPE.get() at call time rather than
   * caching the list, and the cast to TypeListTypeReference is checked when the class initializes.
   */
  public static final TypeListTypeReference<SampleDataSet> TYPE = (TypeListTypeReference<SampleDataSet>) new TypeListIntrinsicTypeCache("SampleDataSet");

  static
  {
      // Gives the friend accessor three hooks into private state: clearing a key's implementation,
      // reading it, and calling the private constructor, so keys for codes other than the TC_
      // constants can be made outside this class.
      SampleDataSetInternalAccess.FRIEND_ACCESSOR.init(
          new TypeKeyFriendAccess<SampleDataSet>()
          {
              @Override
              public void clearCache(SampleDataSet typeKey)
              {
                  // Getters fetch the implementation from the manager on every call instead of
                  // keeping it, so calls made after this reset see its effect.
                  typeKey._typeKeyImplManager.resetTypeKeyImpl();
              }

              @Override
              public TypeKeyInternal getInternalInterface(SampleDataSet typeKey)
              {
                  return typeKey._typeKeyImplManager.getTypeKeyImpl();
              }

              @Override
              public SampleDataSet newInstance(String code)
              {
                  return new SampleDataSet(code);
              }
          });
  }

  /**
   * Holds the key's code and supplies the implementation that most instance methods forward to;
   * being final, a key never switches manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private SampleDataSet( String code )
  {
      // This key is passed while still under construction, and the field is unassigned until
      // newInstance returns, so a call back into the key from there would fail.
      _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  /**
   * The ordering is decided by the implementation object, not computed here.
   */
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  /**
   * Returns the key itself, exactly as getValue does.
   */
  @Deprecated
  public SampleDataSet get()
  {
    return this;
  }

  /**
   * Identical to getTypeKey(String): asks the current type list for the code and casts the result.
   */
  public static SampleDataSet get( String code )
  {
    return( SampleDataSet )TYPE.get().getTypeKey( code );
  }

  /**
   * Passes true for the flag that getTypeKeys(boolean) exposes as includeRetired, so this returns
   * the same as getTypeKeys(true).
   */
  public static List<SampleDataSet> getAllTypeKeys()
  {
      return( List<SampleDataSet> )TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Read straight from the manager, unlike the other getters, which go through getTypeKeyImpl.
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

  public static SampleDataSet getTypeKey( String code )
  {
      return( SampleDataSet )TYPE.get().getTypeKey( code );
  }

  /**
   * Array form of getTypeKeys(true); toArray with a zero-length array allocates one of the right
   * size.
   */
  @SuppressWarnings({"unchecked"})
  @Deprecated
  public static SampleDataSet[] getTypeKeys()
  {
      return( SampleDataSet[] )TYPE.get().getTypeKeys( true ).toArray( new SampleDataSet[0] );
  }

  public static List<SampleDataSet> getTypeKeys( boolean includeRetired )
  {
      return( List<SampleDataSet> )TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public SampleDataSet getValue()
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
   * Because writeReplace puts the proxy in the stream, a stream that holds this class directly is
   * refused here.
   */
  private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException
  {
    throw new java.io.InvalidObjectException( "Proxy required" );
  }

  /**
   * Returns the display name rather than getCode().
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
