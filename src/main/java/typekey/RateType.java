/*
 * Defines two fixed keys for the "RateType" type list, built from the codes "Class" and "Specific"
 * when the class loads. Each key wraps a manager created from itself and its code, and its
 * instance methods forward to the implementation that manager supplies. Static lookups by code go
 * through TYPE, and a static block registers callbacks that let another class reset a key's
 * implementation, read it, or create keys. Serialization writes a proxy in place of the key.
 */
package typekey;

import com.elnovio._generated.typekey.RateTypeInternalAccess;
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
 * The manager is the only per-key state, so all descriptive data lives behind it.
 */
@ExtendedType
public class RateType implements TypeKey
{
  /**
   * Built with code "Class". get(String) is given codes like this, not the field name.
   */
  public static final RateType TC_CLASS = new RateType( "Class" );
  public static final RateType TC_SPECIFIC = new RateType( "Specific" );
  public static final TypeListTypeReference<RateType> TYPE = new TypeListIntrinsicTypeCache<RateType>("RateType");
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
      // The anonymous class can use the private field and constructor because it is nested in this
      // class.
      RateTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<RateType>() {
          
          @Override
          public void clearCache(RateType typeKey) {
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          @Override
          public TypeKeyInternal getInternalInterface(RateType typeKey) {
              // Exposes the same implementation that the public getters forward to.
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          @Override
          public RateType newInstance(String code) {
            return new RateType(code);
          }
      } );
  }

  private RateType(String code)
  {
    // The final field is assigned exactly once here, so a key never switches to a different
    // manager.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo(TypeKey arg0) {
      return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public RateType get()
  {
    return this;
  }

  public static RateType get( String code)
  {
    // get(String) and getTypeKey(String) run this same lookup. The cast throws ClassCastException
    // if the list returns a key of another class.
    return  (RateType) TYPE.get().getTypeKey(code);
  }

  public static List<RateType> getAllTypeKeys()
  {
    return  TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
      // Reads the code straight from the manager rather than through getTypeKeyImpl.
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

  public static RateType getTypeKey( String code )
  {
      return  (RateType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RateType[] getTypeKeys()
  {
      // Turns the list, retired keys included, into a new array each time it is called.
      return TYPE.get().getTypeKeys(true).toArray(new RateType[0]);
  }

  public static List<RateType> getTypeKeys(boolean includeRetired)
  {
    // includeRetired goes straight to the list. getAllTypeKeys and getTypeKeys() both pass true.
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
  public RateType getValue()
  {
    // Returns the key itself, exactly as the deprecated get() does.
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

  // Direct deserialization is refused; instances travel only through the serialization proxy
  private void readObject( ObjectInputStream in )
      throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // String output shows the display name, so logs and concatenation do not show the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Replaces the key with a proxy during serialization, so readObject never sees a RateType
    // stream.
    return new TypeKeySerializationProxy( this );
  }
}
