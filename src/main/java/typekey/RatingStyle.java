/*
 * Defines two fixed keys for the "RatingStyle" type list, built from the codes "Default" and
 * "QuickQuote" when the class loads. Each key owns a manager created from itself and its code.
 * Nearly every instance method forwards to the implementation that manager supplies. TYPE answers
 * static lookups by code, the static block registers friend callbacks for resetting, reading and
 * creating keys, and serialization always goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.RatingStyleInternalAccess;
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
 * Keys can be created only inside this class: by the constant initializers or by the accessor's
 * newInstance.
 */
@ExtendedType
public class RatingStyle implements TypeKey
{
  /**
   * Built with code "Default". Lookups take this string, not the field name.
   */
  public static final RatingStyle TC_DEFAULT = new RatingStyle( "Default" );
  public static final RatingStyle TC_QUICKQUOTE = new RatingStyle( "QuickQuote" );
  public static final TypeListTypeReference<RatingStyle> TYPE = new TypeListIntrinsicTypeCache<RatingStyle>("RatingStyle");
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registered after the constants and TYPE are initialized, because statics run in textual
    // order.
    RatingStyleInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RatingStyle>() {

      @Override
      public void clearCache(RatingStyle typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(RatingStyle typeKey) {
        // Returns the same implementation that every delegating getter below reads.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public RatingStyle newInstance(String code) {
        // Creates a key for any code, which the private constructor otherwise prevents outside
        // this class.
        return new RatingStyle(code);
      }
    });
  }

  private RatingStyle(String code)
  {
    // The final field is set once with this key and its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo(TypeKey arg0) {
      // Defers to the implementation's ordering rather than comparing codes.
      return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public RatingStyle get()
  {
    return this;
  }

  public static RatingStyle get( String code)
  {
    // get(String) and getTypeKey(String) share this lookup. The cast throws ClassCastException if
    // the list returns another key class.
    return  (RatingStyle) TYPE.get().getTypeKey(code);
  }

  public static List<RatingStyle> getAllTypeKeys()
  {
    // Passes true, so retired keys are included.
    return  TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
      // Reads the code from the manager itself, not from getTypeKeyImpl.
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
    // Uses the locale passed in rather than the one the no-argument overload relies on.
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

  public static RatingStyle getTypeKey( String code )
  {
      return  (RatingStyle) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RatingStyle[] getTypeKeys()
  {
      // Allocates a new array of every key, retired ones included, on each call.
      return TYPE.get().getTypeKeys(true).toArray(new RatingStyle[0]);
  }

  public static List<RatingStyle> getTypeKeys(boolean includeRetired)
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
  public RatingStyle getValue()
  {
    // Returns this key, as the deprecated get() does.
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
    // Retired keys still appear in getAllTypeKeys.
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
    // String output shows the display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes this proxy instead of the key, so readObject always refuses direct
    // reads.
    return new TypeKeySerializationProxy( this );
  }
}
