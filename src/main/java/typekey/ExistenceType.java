/*
 * Wraps one code of a typelist in a Java object and forwards almost every question about it to a
 * TypeKeyImplManager that each instance builds from itself and its code. Name, description,
 * ordering, category and retirement queries ask the manager for its resolved implementation on
 * every call, while getCode asks the manager alone. Static lookups take the other route, from TYPE
 * to the typelist, which returns instances by code. Three codes are fixed as constants, a static
 * block registers a friend accessor for building instances and for reaching or resetting their
 * implementation, and serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.ExistenceTypeInternalAccess;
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
public class ExistenceType implements TypeKey
{

  /**
   * Assigned once in the constructor; clearCache resets what this manager has resolved, but the
   * manager object itself is never swapped.
   */
  private final TypeKeyImplManager _typeKeyImplManager;


  /**
   * Static fields initialize in declaration order, so these constants are built before TYPE is
   * assigned and before the static block registers the accessor; the constructor uses neither.
   */
  public static final ExistenceType TC_ELECTABLE = new ExistenceType( "Electable" );
  public static final ExistenceType TC_REQUIRED = new ExistenceType( "Required" );
  public static final ExistenceType TC_SUGGESTED = new ExistenceType( "Suggested" );

  /**
   * Static lookups call get() on this reference each time instead of holding the typelist; the
   * cache is keyed by the typelist name given here as a string.
   */
  public static final TypeListTypeReference<ExistenceType> TYPE = 
      (TypeListTypeReference<ExistenceType>) (new TypeListIntrinsicTypeCache<ExistenceType>( "ExistenceType" ));

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Ordering is decided entirely by the resolved implementation; this class adds no comparison
    // of its own.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ExistenceType get()
  {
    return this;
  }

  public static ExistenceType get( String code )
  {
    // Same lookup as getTypeKey; the result for a code the typelist does not know is whatever the
    // typelist returns.
    return TYPE.get().getTypeKey( code );
  }

  public static List<ExistenceType> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories() 
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() 
  {
    // Read from the manager directly, without going through getTypeKeyImpl as the delegating
    // accessors do.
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

  @Override
  public String getDisplayName() 
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName( ILocale locale ) 
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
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

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  /**
   * Returns the {@link ExistenceType} with the given code.
   */
  public static ExistenceType getTypeKey(String code)
  {
    return TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static ExistenceType[] getTypeKeys()
  {
    // Includes retired codes and copies the list into a new array; the zero-length argument lets
    // toArray allocate one of the right size.
    return TYPE.get().getTypeKeys( true ).toArray( new ExistenceType[0] );
  }

  /**
   * Retrieve all TypeKeys of this type, excluding or including Retired instances depending on includeRetired 
   */
  public static List<ExistenceType> getTypeKeys(boolean includeRetired)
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

  @Override
  public ExistenceType getValue()
  {
    return this;
  }

  /**
   * Returns true if this typekey is assigned categoryToCheck.
   */
  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  // Instances are only deserialized through the proxy returned by writeReplace.
  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // Shows the display name from the implementation, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes this proxy instead of the instance, which is why readObject can refuse
    // direct reads.
    return new TypeKeySerializationProxy(this);
  }

  private ExistenceType(String code)
  {
    // Hands this to the manager before the constructor has finished, and the final field is set
    // only once newInstance returns.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static 
  {
    ExistenceTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ExistenceType>()
    {
      public void clearCache(ExistenceType typeKey)
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(ExistenceType typeKey)
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public ExistenceType newInstance(String code)
      {
        // Besides the constants, the only caller of the private constructor, so codes not declared
        // above are created here.
        return new ExistenceType(code);
      }
    });
  }
}
