/*
 * Declares the product account type keys: three constants for the codes Any, Company and Person,
 * plus any further instances built from a code through the friend accessor. Each instance holds
 * only a TypeKeyImplManager made from its code. Every instance getter except getCode asks that
 * manager for its implementation on each call and forwards to it. Static lookups resolve the TYPE
 * reference to the type list first and cast what it returns. Java serialization writes a proxy in
 * place of the object, and reading the class's own form is refused.
 */
package typekey;

import com.elnovio._generated.typekey.ProductAccountTypeInternalAccess;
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

/**
 * Typekeys for Product Account Type
 */
@ExtendedType
@SuppressWarnings("UnusedDeclaration")
public class ProductAccountType
  implements TypeKey
{
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Built in declaration order while TYPE is still null and before the static block registers the
   * accessor.
   */
  public static final ProductAccountType TC_ANY = new ProductAccountType( "Any" );
  public static final ProductAccountType TC_COMPANY = new ProductAccountType( "Company" );
  public static final ProductAccountType TC_PERSON = new ProductAccountType( "Person" );
  /**
   * No type list is held in a field; each static lookup calls TYPE.get() again.
   */
  public static final TypeListTypeReference<ProductAccountType> TYPE =
    (TypeListTypeReference)new TypeListIntrinsicTypeCache( "ProductAccountType" );

  static
  {
    // Runs once when the class initializes, handing out access to the private manager and
    // constructor through FRIEND_ACCESSOR.
    ProductAccountTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ProductAccountType>()
    {
      public void clearCache( ProductAccountType typeKey )
      {
        // The only place resetTypeKeyImpl is called; no method of this class resets the manager
        // itself.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( ProductAccountType typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public ProductAccountType newInstance( String code )
      {
        // Reaches the private constructor, so keys for codes beyond Any, Company and Person can be
        // made here.
        return new ProductAccountType( code );
      }
    }
    );
  }

  private ProductAccountType( String code )
  {
    // Hands this to the manager while the constructor is still running; the manager is the only
    // instance state.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Order comes from the implementation, not from comparing the code strings here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  /**
   * @deprecated duplicate API use 'this' instead
   */
  @Deprecated
  public ProductAccountType get()
  {
    return this;
  }

  /**
   * @return the TypeKey matching the specified &lt;code&gt;
   */
  public static ProductAccountType get( final String code )
  {
    // Same lookup as getTypeKey; the cast throws ClassCastException if the list hands back a key
    // of another class.
    return (ProductAccountType)TYPE.get().getTypeKey( code );
  }

  public static List<ProductAccountType> getAllTypeKeys()
  {
    // Gives the same list as getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Reads the code from the manager without fetching the implementation, unlike the other
    // getters.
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
  public static ProductAccountType getTypeKey( final String code )
  {
    return (ProductAccountType)TYPE.get().getTypeKey( code );
  }

  /**
   * @deprecated Use getTypeKeys(false) to get just available entries
   */
  @Deprecated
  public static ProductAccountType[] getTypeKeys()
  {
    // Builds a fresh array from the list; the empty array only fixes the element type.
    return TYPE.get().getTypeKeys( true ).toArray( new ProductAccountType[0] );
  }

  public static List<ProductAccountType> getTypeKeys( boolean includeRetired )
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

  public ProductAccountType getValue()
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
    // Any stream holding this class's own form fails with InvalidObjectException, since
    // writeReplace always writes a proxy instead.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Returns the display name, not the code, so matching on the code must use getCode.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization calls this and writes the returned TypeKeySerializationProxy in the
    // object's place.
    return new TypeKeySerializationProxy( this );
  }
}
