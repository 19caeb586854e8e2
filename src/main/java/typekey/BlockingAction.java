/*
 * Models one value of the BlockingAction type list, with two predeclared codes, blockuser and
 * warnuser. Each instance holds only a TypeKeyImplManager built from its code. Nearly every
 * accessor forwards to the TypeKeyInternal that this manager returns. The static lookups resolve
 * codes through TYPE. A static block gives outside code a factory and hooks into each instance's
 * manager, and serialization swaps the instance for a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BlockingActionInternalAccess;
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
public class BlockingAction implements TypeKey
{
  /**
   * Static fields initialize in textual order, so these constants are built before TYPE is
   * assigned and before the static block runs; the constructor must not depend on either.
   */
  public static final BlockingAction TC_BLOCKUSER = new BlockingAction( "blockuser" );
  public static final BlockingAction TC_WARNUSER = new BlockingAction( "warnuser" );
  /**
   * The string names the type list that get(String), getTypeKey and getTypeKeys resolve against;
   * the raw cast lets the cache object act as the typed reference.
   */
  public static final TypeListTypeReference<BlockingAction> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "BlockingAction" );
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // Lets code outside this class create instances through the private constructor, and read or
    // reset the TypeKeyInternal held by an instance's manager.
    BlockingActionInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BlockingAction>()
    {

      public BlockingAction newInstance( String code )
      {
        return new BlockingAction( code );
      }

      public void clearCache( BlockingAction typeKey )
      {
        // Only the manager's TypeKeyInternal is reset; the instance and its code stay as they are.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( BlockingAction typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    } );
  }
  
  private BlockingAction( String code )
  {
    // The field is final, so this one manager, given this instance and its code, backs the object
    // for its whole life.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }



  public int compareTo( TypeKey other )
  {
    // Ordering is decided by the TypeKeyInternal, not by comparing code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  /**
   * @deprecated Instead of calling Xxx.TC_XXX.get(), refer directly to Xxx.TC_XXX
   */
  @Deprecated
  public BlockingAction get()
  {
    return this;
  }

  public static BlockingAction get( String code )
  {
    // Same lookup as getTypeKey(String), both going through the type list behind TYPE.
    return TYPE.get().getTypeKey( code );
  }

  public static List<BlockingAction> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Unlike the other instance accessors, the code comes from the manager itself, not from its
    // TypeKeyInternal.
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

  public static BlockingAction getTypeKey( String code )
  {
    return TYPE.get().getTypeKey( code );
  }

  /**
   * @deprecated In Gosu, use the <code>.TypeKeys</code> syntax or {@link #getAllTypeKeys()} instead.
   */
  @Deprecated
  public static BlockingAction[] getTypeKeys()
  {
    // Passing true includes retired values, as getAllTypeKeys does; the empty array only fixes the
    // element type.
    return TYPE.get().getTypeKeys( true ).toArray( new BlockingAction[0] );
  }

  public static List<BlockingAction> getTypeKeys( boolean includeRetired )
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

  public BlockingAction getValue()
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
    // Any stream that carries this class directly, rather than the proxy from writeReplace, fails
    // here with InvalidObjectException.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Gives the display name rather than the code, so the text comes from the TypeKeyInternal and
    // is not a stable identifier.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy in place of the instance, which is why readObject can
    // reject the class itself.
    return new TypeKeySerializationProxy( this );
  }
}
