/*
 * Defines a typelist-backed key type whose only predefined value is TC_BASTATEEXCL, with code
 * "BAStateExcl". Each instance owns a TypeKeyImplManager built from itself and its code, and its
 * metadata, comparison and category methods all forward to the impl that manager supplies. Static
 * finders resolve the typelist named "BAStateExcl" through TYPE and cast its results to this
 * class. A friend accessor registered at class load exposes cache clearing, the internal impl and
 * construction of new instances, and serialization always goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BAStateExclInternalAccess;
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
public class BAStateExcl implements TypeKey
{
  /**
   * The single declared key; other codes can only appear through the friend accessor's
   * newInstance.
   */
  public static final BAStateExcl TC_BASTATEEXCL = new BAStateExcl( "BAStateExcl" );
  /**
   * Initialized after TC_BASTATEEXCL, since static fields run in textual order; all static lookups
   * read the list through this handle.
   */
  public static final TypeListTypeReference<BAStateExcl> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "BAStateExcl" );
  
  static
  {
    // Gives outside code access to the private manager and constructor without making them public.
    BAStateExclInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BAStateExcl>()
      {
      @Override
      public void clearCache( BAStateExcl typeKey )
      {
        // Resets the manager's impl; the accessors below read it again through getTypeKeyImpl.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      
      @Override
      public TypeKeyInternal getInternalInterface( BAStateExcl typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public BAStateExcl newInstance( String code )
      {
        return new BAStateExcl( code );
      }
      } );
  }
  
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private BAStateExcl( String code )
  {
    // Hands the half-built instance to the manager so the manager is bound to this object and its
    // code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  @Override
  public int compareTo( TypeKey other )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }
  
  @Deprecated
  public BAStateExcl get()
  {
    return this;
  }
  
  public static BAStateExcl get( String code )
  {
          // Identical to getTypeKey(String); the result comes from the typelist, not from the TC_
          // field directly.
          return (BAStateExcl) TYPE.get().getTypeKey( code );

  }
  
  public static List<BAStateExcl> getAllTypeKeys()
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
    // Taken from the manager without fetching the impl, unlike the metadata getters.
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
  
  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    // Kept as an alias that forwards to getEntityType.
    return getEntityType();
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
  
  public static BAStateExcl getTypeKey( String code )
  {
          return (BAStateExcl) TYPE.get().getTypeKey( code );

  }
  
  @Deprecated
  public static BAStateExcl[] getTypeKeys()
  {
          // Includes retired keys (true) and copies the list into a typed array sized by toArray.
          return (BAStateExcl[]) TYPE.get().getTypeKeys( true ).toArray( new BAStateExcl[0] );
  }
  
  public static List<BAStateExcl> getTypeKeys( boolean includeRetired )
  {
          // Pass false to leave retired keys out; getAllTypeKeys is the same call with true.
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
  public BAStateExcl getValue()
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
  
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Any stream holding this class's own fields is refused; only data written through the proxy
    // from writeReplace is accepted.
    throw new InvalidObjectException( "Proxy required" );
  }
  
  @Override
  public String toString()
  {
    // Text comes from the impl's display name, so it can differ from getCode.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Java serialization swaps this proxy in for the instance, so the manager field is never
    // written.
    return new TypeKeySerializationProxy( this );
  }
}
