/*
 * Models a value of the BodyType type list. No constants are declared here, so every instance
 * comes from the friend accessor's newInstance factory. Each instance wraps a TypeKeyImplManager
 * made from its code, and its metadata accessors forward to that manager's TypeKeyInternal. Static
 * lookups go through TYPE, and serialization sends a proxy instead of the instance.
 */
package typekey;

import com.elnovio._generated.typekey.BodyTypeInternalAccess;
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
public class BodyType implements TypeKey
{
  /**
   * With no TC_ constants, this is the first static field, so it is set before the static block
   * registers the friend accessor.
   */
  public static final TypeListTypeReference<BodyType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "BodyType" );
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // The only shown path to the private constructor from outside this class; newInstance passes
    // the code straight through.
    BodyTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BodyType>()
    {

      public BodyType newInstance( String code )
      {
        return new BodyType( code );
      }

      public void clearCache( BodyType typeKey )
      {
        // Resets the manager's TypeKeyInternal and leaves the instance and its code in place.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( BodyType typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    } );
  }
  
  private BodyType( String code )
  {
    // Only the manager is stored, so all state besides the code is reached through getTypeKeyImpl.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }



  public int compareTo( TypeKey other )
  {
    // Ordering comes from the TypeKeyInternal, not from the code string.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  /**
   * @deprecated Instead of calling Xxx.TC_XXX.get(), refer directly to Xxx.TC_XXX
   */
  @Deprecated
  public BodyType get()
  {
    return this;
  }

  public static BodyType get( String code )
  {
    // Same lookup as getTypeKey(String).
    return TYPE.get().getTypeKey( code );
  }

  public static List<BodyType> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // The code is read from the manager directly rather than through its TypeKeyInternal.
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

  /**
   * @deprecated Use <code>getDisplayName()</code> instead.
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

  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static BodyType getTypeKey( String code )
  {
    return TYPE.get().getTypeKey( code );
  }

  /**
   * @deprecated In Gosu, use the <code>.TypeKeys</code> syntax or {@link #getAllTypeKeys()} instead.
   */
  @Deprecated
  public static BodyType[] getTypeKeys()
  {
    // Includes retired values because true is passed; toArray uses the empty array only for its
    // element type.
    return TYPE.get().getTypeKeys( true ).toArray( new BodyType[0] );
  }

  public static List<BodyType> getTypeKeys( boolean includeRetired )
  {
    // Passing false leaves out retired values; getAllTypeKeys is the true case.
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

  public BodyType getValue()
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
    // Direct deserialization is refused, so a stream must hold the proxy that writeReplace
    // produces.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Returns the display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Replaces the instance with a TypeKeySerializationProxy whenever Java serialization writes
    // it.
    return new TypeKeySerializationProxy( this );
  }
}
