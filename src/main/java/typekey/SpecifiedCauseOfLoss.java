/*
 * Wraps one code of a type list in a Java object and hands almost every query to a per-instance
 * TypeKeyImplManager built from that code. Static lookups go through the shared TYPE reference,
 * whose get() result resolves codes and lists keys. The class calls its private constructor only
 * from the newInstance hook it registers with the generated accessor in its static initializer.
 * That accessor also gets hooks to reset or read the manager's implementation. Serialization swaps
 * each key for a proxy and refuses the class's own stream form.
 */
package typekey;

import com.elnovio._generated.typekey.SpecifiedCauseOfLossInternalAccess;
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
public class SpecifiedCauseOfLoss implements TypeKey
{
  /**
   * Set once in the constructor from this instance and its code. Every instance method except get,
   * getValue and toString reads through it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Handle to the type list named by this string. get(String), getTypeKey, getAllTypeKeys and both
   * getTypeKeys call TYPE.get() on each use rather than keeping its result; the raw cast is an
   * unchecked conversion.
   */
  public static final TypeListTypeReference<SpecifiedCauseOfLoss> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "SpecifiedCauseOfLoss" );

  /**
   * Private, so outside code cannot make instances; the static initializer's newInstance hook is
   * its only caller here.
   */
  private SpecifiedCauseOfLoss( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }


  public int compareTo( TypeKey arg0 )
  {
    // Ordering is whatever the manager's implementation defines, so sorting these keys follows
    // that object rather than the code string.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public SpecifiedCauseOfLoss get()
  {
    return this;
  }

  public static SpecifiedCauseOfLoss get( String code )
  {
    // Same lookup as getTypeKey; the cast throws ClassCastException if the list hands back a key
    // of another class.
    return (SpecifiedCauseOfLoss) TYPE.get().getTypeKey( code );
  }

  public static List<SpecifiedCauseOfLoss> getAllTypeKeys()
  {
    // Passes true, so retired keys are included; getTypeKeys(false) leaves them out.
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Reads the code from the manager itself rather than from its implementation, unlike the other
    // instance getters.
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

  public static SpecifiedCauseOfLoss getTypeKey( String code )
  {
    return (SpecifiedCauseOfLoss) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static SpecifiedCauseOfLoss[] getTypeKeys()
  {
    // Same list as getAllTypeKeys, copied into an array; the zero-length argument lets toArray
    // allocate one of the right size and element type.
    return TYPE.get().getTypeKeys( true ).toArray( new SpecifiedCauseOfLoss[0] );
  }

  public static List<SpecifiedCauseOfLoss> getTypeKeys( boolean includeRetired )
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

  public SpecifiedCauseOfLoss getValue()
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

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( ObjectInputStream in )
    throws InvalidObjectException
  {
    // Java serialization calls this for a stream carrying this class's own form, and the exception
    // fails that read. Streams written through writeReplace hold the proxy instead.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // String concatenation and logging therefore show the display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization calls this and writes the returned proxy in place of the key.
    return new TypeKeySerializationProxy( this );
  }


  static
  {
    // Runs once at class initialization and gives the generated accessor three hooks: make a key
    // from a code, reset a key's manager implementation, and read that implementation. They reach
    // the private constructor and field, which nothing outside this class can.
    SpecifiedCauseOfLossInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<SpecifiedCauseOfLoss>()
    {
      public void clearCache( SpecifiedCauseOfLoss typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( SpecifiedCauseOfLoss typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public SpecifiedCauseOfLoss newInstance( String code )
      {
        return new SpecifiedCauseOfLoss( code );
      }
    } );
  }
}
