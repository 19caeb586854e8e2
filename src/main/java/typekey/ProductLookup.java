/*
 * Declares the product lookup type keys, with one constant for the code ProductLookup; more
 * instances can be built from other codes only through the friend accessor set up in the static
 * block. Each instance keeps just its code inside a TypeKeyImplManager. Every getter other than
 * getCode fetches the manager's implementation on each call and delegates to it. Static lookups go
 * through the TYPE reference to the named type list and cast the result. Serialization substitutes
 * a proxy on write and refuses the class's own form on read.
 */
package typekey;

import com.elnovio._generated.typekey.ProductLookupInternalAccess;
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
public class ProductLookup
  implements TypeKey
{
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Created while TYPE is still null and before the static block registers the accessor.
   */
  public static final ProductLookup TC_PRODUCTLOOKUP = new ProductLookup( "ProductLookup" );
  public static final TypeListTypeReference<ProductLookup> TYPE =
    (TypeListTypeReference)new TypeListIntrinsicTypeCache( "ProductLookup" );

  static
  {
    // Executed once at class initialization; the accessor exposes the private manager and
    // constructor to code holding FRIEND_ACCESSOR.
    ProductLookupInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ProductLookup>()
    {
      public void clearCache( ProductLookup typeKey )
      {
        // Nothing in this class resets the manager; this accessor method is the only caller.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( ProductLookup typeKey )
      {
        // Gives the implementation the getters delegate to, without going through any public
        // getter.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public ProductLookup newInstance( String code )
      {
        return new ProductLookup( code );
      }
    }
    );
  }

  private ProductLookup( String code )
  {
    // The only instance state; this is passed in before construction finishes.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public ProductLookup get()
  {
    return this;
  }

  /**
   * @return the TypeKey matching the specified &lt;code&gt;
   */
  public static ProductLookup get( final String code )
  {
    // Identical to getTypeKey; the cast fails with ClassCastException if a key of another class
    // comes back.
    return (ProductLookup)TYPE.get().getTypeKey( code );
  }

  public static List<ProductLookup> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Served by the manager directly; no implementation is fetched for the code.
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
    // Forwards through getEntityType, so both always give the same result.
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
  public static ProductLookup getTypeKey( final String code )
  {
    return (ProductLookup)TYPE.get().getTypeKey( code );
  }

  /**
   * @deprecated Use getTypeKeys(false) to get just available entries
   */
  @Deprecated
  public static ProductLookup[] getTypeKeys()
  {
    // Passes true as includeRetired, matching getAllTypeKeys, and copies the list into a new
    // array.
    return TYPE.get().getTypeKeys( true ).toArray( new ProductLookup[0] );
  }

  public static List<ProductLookup> getTypeKeys( boolean includeRetired )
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

  public ProductLookup getValue()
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
    // Throws for every stream, since instances are written as a proxy by writeReplace rather than
    // in their own form.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Shows the display name rather than the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Invoked by Java serialization, which writes this proxy instead of the object.
    return new TypeKeySerializationProxy( this );
  }
}
