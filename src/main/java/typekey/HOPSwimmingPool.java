package typekey;

import com.elnovio._generated.typekey.HOPSwimmingPoolInternalAccess;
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
 * Typecode of the HOPSwimmingPool type list. Its only state is the TypeKeyImplManager. Every
 * property except the code is read from the impl that the manager returns, fetched again on each
 * call.
 */
@ExtendedType
@SuppressWarnings("unchecked")
public class HOPSwimmingPool implements TypeKey
{
  /**
   * Static initializers run in textual order, so this constant is built before TYPE and before the
   * static block registers the friend accessor.
   */
  public static final HOPSwimmingPool TC_HOPSWIMMINGPOOL = new HOPSwimmingPool("HOPSwimmingPool");
  public static final TypeListTypeReference<HOPSwimmingPool> TYPE = (TypeListTypeReference<HOPSwimmingPool>) new TypeListIntrinsicTypeCache("HOPSwimmingPool");

  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // The constructor and the manager field are private, so code outside this class creates
    // instances and reaches the impl through this accessor.
    HOPSwimmingPoolInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPSwimmingPool>()
    {
      @Override
      public void clearCache(HOPSwimmingPool typeKey) {
        // Drops the impl cached by the manager. Every getter below fetches it again through
        // getTypeKeyImpl.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(HOPSwimmingPool typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public HOPSwimmingPool newInstance(String code) {
        return new HOPSwimmingPool(code);
      }
    });
  }

  private HOPSwimmingPool(String code)
  {
    // The manager receives this before _typeKeyImplManager is assigned, so nothing it calls back
    // on the instance during newInstance may use that field.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other)
  {
    // The order is decided by the impl, not by comparing codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  /**
   * @deprecated Use getValue() or just use the typecode type directly, which is implemented by the typecode itself.
   */
  @Deprecated
  public HOPSwimmingPool get()
  {
    return this;
  }

  /**
   * This method returns the typecode from the {@link #TYPE} type list.
   *
   * @param code the code property of the typecode in the {@link #TYPE} type list
   * @return the typecode instance in the {@link #TYPE} type list
   */
  public static HOPSwimmingPool get(String code)
  {
    // Same lookup as getTypeKey(String). The cast assumes TYPE yields only instances of this
    // class.
    return (HOPSwimmingPool) TYPE.get().getTypeKey(code);
  }


  public static List<HOPSwimmingPool> getAllTypeKeys()
  {
    // Passes true, so retired typecodes are included; call getTypeKeys(false) to leave them out.
    return TYPE.get().getTypeKeys(true);
  }

  /**
   * @return The categories that this TypeKey explicity has.
   * @see #hasCategory(TypeKey)
   */
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    // Taken from the manager itself rather than from getTypeKeyImpl, so it is the code given to
    // the constructor.
    return _typeKeyImplManager.getCode();
  }

  /**
   * @return The localized description of this typecode
   */
  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * @return The localized description of this typecode within the locale
   *         provided.
   */
  public String getDescription(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * @return The localized name of this typecode for use in the UI.
   */
  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * @return The localized name of this typecode within the locale
   *         provided.
   */
  @Override
  public String getDisplayName(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * @deprecated Use {@link #getEntityType()} instead.
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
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

  /**
   * @deprecated Use getCode() instead.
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

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * @return The sort order of this typecode within the locale provided.
   */
  public int getSortOrder(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * This method returns the typecode from the {@link #TYPE} type list.
   *
   * @param code the code property of the typecode in the {@link #TYPE} type list
   * @return the typecode instance in the {@link #TYPE} type list
   */
  public static HOPSwimmingPool getTypeKey(String code)
  {
    return (HOPSwimmingPool) TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated Use {@link #TYPE}.get().TypeKeys instead
   */
  @Deprecated
  public static HOPSwimmingPool[] getTypeKeys()
  {
    // Includes retired typecodes. The zero-length array only sets the element type; toArray
    // allocates one of the needed size.
    return (HOPSwimmingPool[]) TYPE.get().getTypeKeys(true).toArray(new HOPSwimmingPool[0]);
  }

  /**
   * @param includeRetired include retired typelist members?
   * @return the list of typecode in the TYPE list, according to the includeRetired parameter.
   */
  public static List<HOPSwimmingPool> getTypeKeys(boolean includeRetired)
  {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * @return The unlocalized description of this typecode.
   */
  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * @return The unlocalized name of this typecode.
   */
  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public HOPSwimmingPool getValue()
  {
    return this;
  }

  /**
   * @return <code>true</code> if this TypeKey is in the category specified
   * @see #getCategories()
   */
  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * @return <code>true</code> if this typecode is used strictly for internal purposes
   */
  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  /**
   * @return the display name
   */
  @Override
  public String toString()
  {
    // The display name is localized, so this text changes with locale; use getCode where a stable
    // value is needed.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes the returned proxy in place of this instance.
    return new TypeKeySerializationProxy( this );
  }

}
