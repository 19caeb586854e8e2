/*
 * Declares the product modifier type keys: one constant for the code ProductModifier, with other
 * instances creatable from a code through the friend accessor registered in the static block. An
 * instance holds only a TypeKeyImplManager built from its code. Instance getters, apart from
 * getCode, ask the manager for its implementation on each call and forward the request. Static
 * lookups first resolve TYPE to the type list. Writing an instance produces a serialization proxy,
 * and reading the class's own form is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.ProductModifierInternalAccess;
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
public class ProductModifier
  implements TypeKey
{
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Constructed while TYPE is still null and before the accessor is registered.
   */
  public static final ProductModifier TC_PRODUCTMODIFIER = new ProductModifier( "ProductModifier" );
  public static final TypeListTypeReference<ProductModifier> TYPE =
    (TypeListTypeReference)new TypeListIntrinsicTypeCache( "ProductModifier" );

  static
  {
    // Registered once during class initialization; callers holding FRIEND_ACCESSOR get reset, read
    // and create access to otherwise private members.
    ProductModifierInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ProductModifier>()
    {
      public void clearCache( ProductModifier typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( ProductModifier typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public ProductModifier newInstance( String code )
      {
        // The private constructor is reachable only from inside the class, so this is the route
        // for codes other than ProductModifier.
        return new ProductModifier( code );
      }
    }
    );
  }

  private ProductModifier( String code )
  {
    // Receives this before the constructor returns; the manager is the sole field set per
    // instance.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Delegates the comparison, so order follows the implementation rather than the code text.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public ProductModifier get()
  {
    return this;
  }

  /**
   * @return the TypeKey matching the specified &lt;code&gt;
   */
  public static ProductModifier get( final String code )
  {
    // Same as getTypeKey; an entry of another key class makes the cast throw ClassCastException.
    return (ProductModifier)TYPE.get().getTypeKey( code );
  }

  public static List<ProductModifier> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // No implementation fetch here; the code comes straight from the manager.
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
    // Deprecated alias routed through getEntityType.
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
  public static ProductModifier getTypeKey( final String code )
  {
    return (ProductModifier)TYPE.get().getTypeKey( code );
  }

  /**
   * @deprecated Use getTypeKeys(false) to get just available entries
   */
  @Deprecated
  public static ProductModifier[] getTypeKeys()
  {
    // Passes true, the same argument getAllTypeKeys uses, then copies the list into a new array
    // whose element type comes from the empty array.
    return TYPE.get().getTypeKeys( true ).toArray( new ProductModifier[0] );
  }

  public static List<ProductModifier> getTypeKeys( boolean includeRetired )
  {
    // Each call resolves TYPE again instead of using a stored list.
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

  public ProductModifier getValue()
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
    // Refuses every read of the class's own serialized form; writeReplace makes sure a proxy is
    // written instead.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Output is the display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization calls this before writing and stores the returned proxy in place of the
    // object.
    return new TypeKeySerializationProxy( this );
  }
}
