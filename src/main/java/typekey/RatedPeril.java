/*
 * Defines fourteen fixed keys for the "RatedPeril" type list, each built from a lowercase code
 * such as "fire" or "windstormhail" when the class loads. A key carries nothing but a manager
 * created from itself and its code. Its getters, comparison and category checks forward to the
 * implementation that manager returns. Static lookups resolve codes through TYPE, friend callbacks
 * registered in the static block let another class reset, read or create keys, and serialization
 * goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.RatedPerilInternalAccess;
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
public class RatedPeril implements TypeKey
{
  /**
   * Every code in this list is lowercase while the field names are upper case. For example,
   * TC_AIRCRAFT carries "aircraft", and that string is what get(String) is given.
   */
  public static final RatedPeril TC_AIRCRAFT = new RatedPeril( "aircraft" );
  public static final RatedPeril TC_EXPLOSION = new RatedPeril( "explosion" );
  public static final RatedPeril TC_FALLINGOBJECT = new RatedPeril( "fallingobject" );
  public static final RatedPeril TC_FIRE = new RatedPeril( "fire" );
  public static final RatedPeril TC_ICESNOW = new RatedPeril( "icesnow" );
  public static final RatedPeril TC_LIGHTNING = new RatedPeril( "lightning" );
  public static final RatedPeril TC_RIOTCOMMOTION = new RatedPeril( "riotcommotion" );
  public static final RatedPeril TC_SMOKE = new RatedPeril( "smoke" );
  public static final RatedPeril TC_THEFT = new RatedPeril( "theft" );
  public static final RatedPeril TC_VANDALISM = new RatedPeril( "vandalism" );
  public static final RatedPeril TC_VEHICLES = new RatedPeril( "vehicles" );
  public static final RatedPeril TC_VOLCANIC = new RatedPeril( "volcanic" );
  public static final RatedPeril TC_WATER = new RatedPeril( "water" );
  public static final RatedPeril TC_WINDSTORMHAIL = new RatedPeril( "windstormhail" );
  /**
   * Resolved by name each time a static method calls TYPE.get().
   */
  public static final TypeListTypeReference<RatedPeril> TYPE = new TypeListIntrinsicTypeCache<RatedPeril>("RatedPeril");
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
      // Runs after all fourteen constants and TYPE are initialized, because static initializers
      // run top to bottom.
      RatedPerilInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<RatedPeril>() {
          
          @Override
          public void clearCache(RatedPeril typeKey) {
              // Clears the manager's implementation. Nothing in this class caches it, so the next
              // getter call asks the manager again.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          @Override
          public TypeKeyInternal getInternalInterface(RatedPeril typeKey) {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          @Override
          public RatedPeril newInstance(String code) {
            // Lets another class create a key for a code that has no constant here.
            return new RatedPeril(code);
          }
      } );
  }

  private RatedPeril(String code)
  {
    // The manager is given the key itself along with its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo(TypeKey arg0) {
      // Ordering comes from the implementation, not from comparing code strings.
      return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public RatedPeril get()
  {
    return this;
  }

  public static RatedPeril get( String code)
  {
    // Casts the looked-up key to RatedPeril, and the cast throws ClassCastException for a key of
    // another class. getTypeKey(String) does the same.
    return  (RatedPeril) TYPE.get().getTypeKey(code);
  }

  public static List<RatedPeril> getAllTypeKeys()
  {
    // Same as getTypeKeys(true), so retired keys are included.
    return  TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
      // The only getter that reads from the manager itself instead of from getTypeKeyImpl.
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
      // The result depends on the locale passed, so sort orders from different locales are not
      // interchangeable.
      return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static RatedPeril getTypeKey( String code )
  {
      return  (RatedPeril) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RatedPeril[] getTypeKeys()
  {
      // Copies the full list, retired keys included, into a new array on every call.
      return TYPE.get().getTypeKeys(true).toArray(new RatedPeril[0]);
  }

  public static List<RatedPeril> getTypeKeys(boolean includeRetired)
  {
    return TYPE.get().getTypeKeys(includeRetired);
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
  public RatedPeril getValue()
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
    // A retired key still appears in getAllTypeKeys, which passes true.
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  // Direct deserialization is refused; instances travel only through the serialization proxy
  private void readObject( ObjectInputStream in )
      throws InvalidObjectException
  {
    // A stream that holds raw RatedPeril data instead of the proxy fails here with
    // InvalidObjectException.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // Returns the display name, so string output does not show the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization substitutes this proxy for the key before writing.
    return new TypeKeySerializationProxy( this );
  }
}
