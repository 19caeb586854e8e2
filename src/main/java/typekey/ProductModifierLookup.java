/*
 * Declares the product modifier lookup type keys, with one constant for the code
 * ProductModifierLookup and further instances creatable only via the friend accessor's
 * newInstance. The single instance field is a TypeKeyImplManager built from the code. getCode
 * reads it directly, while every other instance getter fetches the manager's implementation on
 * each call and forwards. Static lookups resolve TYPE to the named type list on each call and cast
 * the key it returns. Serialization swaps in a proxy on write and throws on reading the class's
 * own form.
 */
package typekey;

import com.elnovio._generated.typekey.ProductModifierLookupInternalAccess;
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
@SuppressWarnings("UnusedDeclaration")
public class ProductModifierLookup
  implements TypeKey
{
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Constructed while TYPE is still null and before the static block registers the accessor.
   */
  public static final ProductModifierLookup TC_PRODUCTMODIFIERLOOKUP = new ProductModifierLookup( "ProductModifierLookup" );
  public static final TypeListTypeReference<ProductModifierLookup> TYPE =
    (TypeListTypeReference)new TypeListIntrinsicTypeCache( "ProductModifierLookup" );

  static
  {
    // Runs at class initialization and exposes the private manager and constructor to code holding
    // FRIEND_ACCESSOR.
    ProductModifierLookupInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ProductModifierLookup>()
    {
      public void clearCache( ProductModifierLookup typeKey )
      {
        // No other code in this class resets the manager.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( ProductModifierLookup typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public ProductModifierLookup newInstance( String code )
      {
        // Route for building keys from codes other than ProductModifierLookup, since the
        // constructor is private.
        return new ProductModifierLookup( code );
      }
    }
    );
  }

  private ProductModifierLookup( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Ordering is decided by the implementation, not by the code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public ProductModifierLookup get()
  {
    return this;
  }

  /**
   * @return the TypeKey matching the specified &lt;code&gt;
   */
  public static ProductModifierLookup get( final String code )
  {
    // Duplicates getTypeKey; a key of another class in the list makes the cast throw
    // ClassCastException.
    return (ProductModifierLookup)TYPE.get().getTypeKey( code );
  }

  public static List<ProductModifierLookup> getAllTypeKeys()
  {
    // Returns the same list as getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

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

  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    // Only forwards to getEntityType.
    return getEntityType();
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

  /**
   * @return the TypeKey matching the specified &lt;code&gt;
   */
  public static ProductModifierLookup getTypeKey( final String code )
  {
    return (ProductModifierLookup)TYPE.get().getTypeKey( code );
  }

  /**
   * @deprecated Use getTypeKeys(false) to get just available entries
   */
  @Deprecated
  public static ProductModifierLookup[] getTypeKeys()
  {
    // Uses true for includeRetired and copies the list into a new array; the empty array just
    // supplies the element type.
    return TYPE.get().getTypeKeys( true ).toArray( new ProductModifierLookup[0] );
  }

  public static List<ProductModifierLookup> getTypeKeys( boolean includeRetired )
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

  public ProductModifierLookup getValue()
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

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Throws for any stream carrying this class's own form; instances are written as proxies by
    // writeReplace.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Display name rather than code, so code-based matching should use getCode.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes the returned proxy in this object's place.
    return new TypeKeySerializationProxy( this );
  }
}
