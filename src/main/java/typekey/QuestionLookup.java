package typekey;

import com.elnovio._generated.typekey.QuestionLookupInternalAccess;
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
 * Each instance stands for one code of the QuestionLookup list; its names, descriptions, ordinal
 * and categories come through the TypeKeyImplManager on every call and are not stored here.
 */
@ExtendedType
public class QuestionLookup implements TypeKey
{
  /**
   * Static fields initialize in textual order, so this constant is built before TYPE exists and
   * before the static block registers the friend accessor.
   */
  public final static QuestionLookup TC_QUESTIONLOOKUP = new QuestionLookup("QuestionLookup");
  /**
   * There is one instance of this class per system.  It holds the TypeList for the intrinsic type.
   */

  public static final TypeListTypeReference<QuestionLookup> TYPE = (TypeListTypeReference<QuestionLookup>)new TypeListIntrinsicTypeCache("QuestionLookup");
  /**
   * Set once in the constructor; every accessor goes through it, so a reset made by clearCache
   * shows up on the next call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    QuestionLookupInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<QuestionLookup>()
    {
      public void clearCache( QuestionLookup typeKey )
      {
        // Holding the result of getTypeKeyImpl in a field would bypass this reset.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( QuestionLookup typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // Accepts any code, not just the constant above, and is the only way outside this class to
      // get a new instance.
      public QuestionLookup newInstance( String code )
      {
        return new QuestionLookup( code );
      }

    });
  }
  

  /**
   * Private, so instances come only from the constant and newInstance. The manager receives this
   * before construction has finished.
   */
  private QuestionLookup( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  /**
   * Accepts any TypeKey, not only QuestionLookup.
   */
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  /**
   * Returns this typecode.
   * 
   * @deprecated
   */

  @Deprecated
  public QuestionLookup get()
  {
    return getValue();
  }

  /**
   * Get the type key that corresponds to the key (code) specified
   * 
   * @param code
   * @return A type key
   */

  public static QuestionLookup get( String code )
  {
    // Same lookup as getTypeKey(String); TYPE is asked for its type list on each call.
    return TYPE.get().getTypeKey( code );
  }
  
  /**
   * @return The set of all possible type keys for this TypeList. 
   */

  public static List<QuestionLookup> getAllTypeKeys()
  {
    // Passes true, so retired codes are included.
    return TYPE.get().getTypeKeys( true );
  }

  /**
   * Get all typecategories for this typecode.
   *
   * @return TypeKey[] _categories
   */

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Read from the manager directly, not through getTypeKeyImpl.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * Returns the entity type.
   * 
   * @deprecated
   */

  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    // Returns the same value as getEntityType.
    return getEntityType();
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
   * @deprecated
   */

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * @return Returns the ordinal.
   */

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * Returns sort order number for the specified locale.
   */

  public int getSortOrder(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static QuestionLookup getTypeKey( String code )
  {
    return TYPE.get().getTypeKey( code );
  }

  /**
   * Returns all typecodes, including retired ones, as an array.
   *
   * @deprecated
   */

  @Deprecated
  public static QuestionLookup[] getTypeKeys()
  {
    // toArray fills a new array, so writing into it leaves the type list unchanged.
    return TYPE.get().getTypeKeys( true ).toArray(new QuestionLookup[0]);
  }

  /**
   * Return all the TypeKeys.
   * 
   * @param includeRetired true indicates to include retired typecodes in the returned list
   */

  public static List<QuestionLookup> getTypeKeys( boolean includeRetired )
  {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  /**
   * Returns un-localized description.
   */

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * Returns un-localized name.
   */

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * @return the typecode object this object represents.
   */

  public QuestionLookup getValue()
  {
    return this;
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * This typecode cannot be Java-serialized directly. Serialization works via
   * the writeReplace method generating a serialization proxy class.
   */

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  /**
   * Gives the display name, not the code; pass getCode() to get(String) instead.
   */
  public String toString()
  {
    return getDisplayName();
  }

  /**
   * Java serialization calls this when writing, so the stream holds a TypeKeySerializationProxy in
   * place of this object.
   */
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }

}
