package typekey;

import com.elnovio._generated.typekey.IMAccountsRecPartCovInternalAccess;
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
 * Typekey for the IMAccountsRecPartCov typelist. Accessors other than getCode delegate to the
 * implementation the TypeKeyImplManager supplies.
 */
@ExtendedType
public class IMAccountsRecPartCov implements TypeKey
{
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Built before the friend accessor is registered below, since static initializers run in textual
   * order.
   */
  public static final IMAccountsRecPartCov TC_IMACCOUNTSRECPARTCOV = new IMAccountsRecPartCov( "IMAccountsRecPartCov" );

  /**
   * Code lookups and key lists in the static methods go through this reference.
   */
  public static final TypeListTypeReference<IMAccountsRecPartCov> TYPE = new TypeListIntrinsicTypeCache<IMAccountsRecPartCov>("IMAccountsRecPartCov");

  /**
   * Gives internal code cache reset, the internal interface and instance creation. The constructor
   * is private, so newInstance is the only way other classes obtain new keys.
   */
  static
  {
    IMAccountsRecPartCovInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<IMAccountsRecPartCov>()
    {
      // Every accessor that reads through getTypeKeyImpl sees whatever the manager supplies after
      // this reset.
      @Override
      public void clearCache( IMAccountsRecPartCov typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( IMAccountsRecPartCov typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public IMAccountsRecPartCov newInstance( String code )
      {
        return new IMAccountsRecPartCov( code );
      }
    });
  }

  /**
   * The manager is bound to this instance and its code once; the field is final.
   */
  private IMAccountsRecPartCov( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the implementation, not by code or display name.
   */
  @Override
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  /**
   * @deprecated Typekey already is Type reference
   */
  @Deprecated
  public IMAccountsRecPartCov get()
  {
    return this;
  }

  /**
   * Static method to look up an instance of this typekey from its code.
   * @param code the code
   * @return the typekey
   */
  public static IMAccountsRecPartCov get( String code )
  {
    // Same lookup as getTypeKey(String).
    return TYPE.get().getTypeKey( code );
  }

  /**
   * List all instances of the typekey, including retired instances
   */
  public static List<IMAccountsRecPartCov> getAllTypeKeys()
  {
    // Same result as getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  /**
   * Returns an array of categories this typekey is assigned to
   * @return Array of categories
   */
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Returns the unique code for this typekey
   * @return the code
   */
  @Override
  public String getCode()
  {
    // Read from the manager itself, not through getTypeKeyImpl like the other accessors.
    return _typeKeyImplManager.getCode();
  }

  /**
   * Returns the description, in the current locale, of the typekey from the typelist XML file
   * @return the description
   */
  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Returns the description, in the passed in locale, of the typekey from the typelist XML file
   * @return the description
   */
  public String getDescription(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * Returns the name, in the current locale, of the typekey from the typelist XML file
   * @return the name
   */
  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * Returns the name, in a given locale, of the typekey from the typelist XML file
   * @return the name
   */
  @Override
  public String getDisplayName(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * Returns the entity type this typekey is from
   * @return The entity type this typekey is from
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

  /**
   * Returns the name of the typelist this typekey belongs to
   * @return the list name
   */
  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * Returns the name of the typekey from the typelist XML file
   * @return the name
   */
  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * Returns the ordinal value associated to this typekey
   * @return the ordinal
   */
  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * Static method to look up an instance of this typekey from its code.
   * @param code the code
   * @return the typekey
   */
  public static IMAccountsRecPartCov getTypeKey(String code)
  {
    return TYPE.get().getTypeKey( code );
  }

  /**
   * List all instances of the typekey, including retired instances
   */
  @Deprecated
  public static IMAccountsRecPartCov[] getTypeKeys()
  {
    // Builds a new array on each call, so changing it does not change the list.
    return TYPE.get().getTypeKeys( true ).toArray( new IMAccountsRecPartCov[0] );
  }

  /**
   * List of instances of the typekey,
   * @param includeRetired - true if the list should include retired codes
   */
  public static List<IMAccountsRecPartCov> getTypeKeys(boolean includeRetired)
  {
    // Pass false to leave retired codes out.
    return TYPE.get().getTypeKeys( includeRetired );
  }

  /**
   * Returns the unlocalized description of the typekey from the typelist XML file
   * @return the unlocalized description
   */
  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * Returns the unlocalized name of the typekey from the typelist XML file
   * @return the unlocalized name
   */
  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public IMAccountsRecPartCov getValue()
  {
    return this;
  }

  /**
   * Returns true if the typekey is assigned to the category passed in.
   *
   * @param categoryToCheck
   *      A typekey representing the category we're looking for.
   *
   * @return <code>true</code> if the {@link TypeKey} is assigned that category, and <code>false</code> otherwise.
   */
  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  /**
   * <code>true</code> means that this instance of the {@link TypeKey} cannot be created by a Gosu caller.
   *
   * @return <code>true</code> if this is a hidden internal TypeKey.
   */
  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  /**
   * Returns true if the typekey is retired
   * @return <code>true</code> if the {@code TypeKey} is retired, and <code>false</code> otherwise.
   */
  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  /**
   * Gives the display name in the current locale, so the text varies by locale; use getCode for a
   * stable value.
   */
  @Override
  public String toString()
  {
    return getDisplayName();
  }

  /**
   * Java serialization calls this hook, so the stream holds a TypeKeySerializationProxy rather
   * than this object.
   */
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( (this) );
  }
}
