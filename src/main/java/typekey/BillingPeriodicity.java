/*
 * Represents one code of the BillingPeriodicity typelist as a typed key, with a single predeclared
 * constant and static lookups by code through the TYPE reference. An instance keeps just its code
 * inside a TypeKeyImplManager. Display names, descriptions, categories, ordering and the retired
 * and internal flags all come from the implementation object that manager supplies. A static block
 * installs a friend accessor so outside code can build instances from any code, reach that
 * implementation and reset it. Serialization writes a proxy and refuses to read the class
 * directly.
 */
package typekey;

import com.elnovio._generated.typekey.BillingPeriodicityInternalAccess;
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
public class BillingPeriodicity implements gw.entity.TypeKey
{
  /**
   * The code is lowercase here; the lookups below receive it exactly as given. The constant is
   * created during class initialization, before TYPE and the accessor registration, because static
   * initializers run in textual order.
   */
  public static final BillingPeriodicity TC_MONTHLY = new BillingPeriodicity("monthly");


  /**
   * Every static lookup in the class calls TYPE.get(), which resolves the typelist named by this
   * string.
   */
  public static final TypeListTypeReference<BillingPeriodicity> TYPE = new TypeListIntrinsicTypeCache<BillingPeriodicity>( "BillingPeriodicity" );
  /**
   * Final, so each key stays bound to one manager; all per-key data besides the code is reached
   * through it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static
  {
    // Executed once when the class loads: clearCache routes to resetTypeKeyImpl,
    // getInternalInterface hands out the current implementation, and newInstance reaches the
    // private constructor for codes beyond TC_MONTHLY.
    BillingPeriodicityInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BillingPeriodicity>()
    {
      @Override
      public void clearCache( BillingPeriodicity typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( BillingPeriodicity typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public BillingPeriodicity newInstance( String code )
      {
       return new BillingPeriodicity( code );
      }
    } );
  }

  private BillingPeriodicity( final String code )
  {
    // this escapes before _typeKeyImplManager is assigned, so anything newInstance calls on the
    // key that reads the field would see null.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Comparison is delegated, so ordering comes from the implementation rather than from the code
    // text.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  /**
   * @deprecated Use {@link #getValue()}
   */
  @Deprecated
  public BillingPeriodicity get( )
  {
    return this;
  }

  public static BillingPeriodicity get( final String code )
  {
    // Identical to getTypeKey(String); how an unknown or null code is handled is up to the
    // typelist.
    return TYPE.get().getTypeKey( code );
  }

  public static List<BillingPeriodicity> getAllTypeKeys()
  {
    // Includes retired keys, the same as getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Answered by the manager directly; every other instance query goes through getTypeKeyImpl().
    return _typeKeyImplManager.getCode();
  }

  /**
   * Returns the description of this typekey, as loaded from the appropriate locale.
   */
  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Returns the description of this typekey, as loaded from the passed-in locale.
   */
  public String getDescription( final ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }

  /**
   * Returns the displayName of this typekey, as loaded from the appropriate locale.
   */
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * Returns the displayName of this typekey, as loaded from the passed-in locale.
   */
  public String getDisplayName( final ILocale locale )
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

  /**
   * @deprecated Use getDisplayName() or getCode() instead.
   */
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

  public int getSortOrder( final ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static BillingPeriodicity getTypeKey( final String code )
  {
    return TYPE.get().getTypeKey( code );
  }

  /**
   * @deprecated Use {@link #getTypeKeys(boolean)} instead
   */
  @Deprecated
  public static BillingPeriodicity[] getTypeKeys( )
  {
    // Retired keys are included; the zero-length array only tells toArray the element type, and a
    // correctly sized BillingPeriodicity array is returned.
    return TYPE.get().getTypeKeys( true ).toArray(new BillingPeriodicity[0]);
  }

  public static List<BillingPeriodicity> getTypeKeys( final boolean includeRetired )
  {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BillingPeriodicity getValue( )
  {
    // Returns the key itself, like the deprecated get().
    return this;
  }

  public boolean hasCategory( final TypeKey categoryToCheck )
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
   * Invoked by Java serialization for a stream that contains this class directly; the throw
   * rejects it, since writeReplace never writes the class itself.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // Gives the localized display name rather than the code, so text built from it depends on
    // locale.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // The proxy takes the key's place in any serialized stream.
    return new TypeKeySerializationProxy( this );
  }
}
