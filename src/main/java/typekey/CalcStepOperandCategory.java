package typekey;

import com.elnovio._generated.typekey.CalcStepOperandCategoryInternalAccess;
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
 * Type key of the CalcStepOperandCategory typelist.
 */
@ExtendedType
@SuppressWarnings("serial")
public class CalcStepOperandCategory
  implements TypeKey
{
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * The constructor is private, so instances come only from TC_SIMPLE and from newInstance in the
   * friend accessor below. TC_SIMPLE is built before TYPE is assigned, because static fields
   * initialize in source order. The constructor must therefore never read TYPE.
   */
  private CalcStepOperandCategory( String codeName )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, codeName);
  }

  @Override
  public int compareTo( TypeKey other )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  /**
   * 
   * @deprecated  Calling gw.entity.TypeKey#get() is unnecessary as the retrieved value is the type key itself.
   */
  @Deprecated
  public CalcStepOperandCategory get()
  {
    return this;
  }

  /**
   * A set of categories to which this TypeKey belongs.
   */
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Returns the non-localized code of this TypeKey.
   */
  @Override
  public String getCode()
  {
    return _typeKeyImplManager.getCode();
  }

  /**
   * Returns the description or identifier for the given typekey in the default locale
   */
  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Returns the description or identifier for the given typekey in the given locale
   */
  public String getDescription( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * Returns the name or identifier for the given typekey in the default locale
   */
  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * Returns the name or identifier for the given typekey in the given locale
   */
  @Override
  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * TypeKeys that are references to an entity have a getEntityType method which returns
   * an IEntityType instance for the entity.
   */
  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  /**
   * This constant is created while TYPE is still null. That is harmless only as long as
   * construction does not touch TYPE.
   */
  public static final CalcStepOperandCategory TC_SIMPLE = new CalcStepOperandCategory( "simple" );

  /**
   * Returns the list in which this TypeKey appears.
   */
  @Override
  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  /**
   * Returns the name of the list associated with this TypeKey type
   */
  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @return  The name for this type. Warning: there is no guarantee that this name is unique within a type list.
   *   
   * @deprecated  Use of this method is deprecated.
   */
  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * Returns the ordinal of this type key.
   */
  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  /**
   * Indicates the priority of this TypeKey.
   */
  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * The order of the typekey when sorting lists
   */
  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * This does the same lookup as getTypeKey(String). The cast assumes that every key in the
   * CalcStepOperandCategory typelist is a CalcStepOperandCategory.
   */
  public static CalcStepOperandCategory get( String typecode )
  {
    return (CalcStepOperandCategory) TYPE.get().getTypeKey(typecode);
  }

  public static CalcStepOperandCategory getTypeKey( String typecode )
  {
    return (CalcStepOperandCategory) TYPE.get().getTypeKey(typecode);
  }

  /**
   * It passes true, so retired keys are included, the same as getAllTypeKeys().
   */
  @Deprecated
  public static CalcStepOperandCategory[] getTypeKeys()
  {
    return (CalcStepOperandCategory[]) TYPE.get().getTypeKeys(true).toArray(new CalcStepOperandCategory[0]);
  }

  public static List<CalcStepOperandCategory> getTypeKeys( boolean includeRetired )
  {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public static List<CalcStepOperandCategory> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  /**
   * Reference to the CalcStepOperandCategory typelist.
   */
  public static final TypeListTypeReference<CalcStepOperandCategory> TYPE = (TypeListTypeReference<CalcStepOperandCategory>)new TypeListIntrinsicTypeCache("CalcStepOperandCategory");

  /**
   * Returns the unlocalized description.
   */
  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * Returns the unlocalized name.
   */
  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this type key.
   */
  @Override
  public CalcStepOperandCategory getValue()
  {
    return this;
  }

  /**
   * Returns true if this TypeKey belongs to the given category.
   */
  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * Specifies whether or not the TypeKey is internal.
   */
  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  /**
   * Indicates if the type key is retired
   */
  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Direct deserialization always fails. Only the proxy from writeReplace may appear in a stream,
   * so a raw instance there is rejected.
   */
  private void readObject(ObjectInputStream input) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * This returns the display name for the default locale, not the code. Use getCode() for anything
   * stored, parsed or compared.
   */
  @Override
  public String toString()
  {
    return getDisplayName();
  }

  /**
   * Serialization writes this proxy instead of the key itself. That is why no serialVersionUID is
   * declared.
   */
  private Object writeReplace(){
    return new TypeKeySerializationProxy(this);
  }

  /**
   * This block runs after TC_SIMPLE and TYPE have been assigned, so both exist before the accessor
   * is registered.
   */
  static
  {
    CalcStepOperandCategoryInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<CalcStepOperandCategory>()
      {
        // Drops the impl cached in this key's manager. Later getTypeKeyImpl() calls rely on the
        // manager to supply one again.
        @Override
        public void clearCache(CalcStepOperandCategory typeKey){
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }
        @Override
        public TypeKeyInternal getInternalInterface(CalcStepOperandCategory typeKey){
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }
        // Lets code holding the accessor create keys despite the private constructor.
        @Override
        public CalcStepOperandCategory newInstance(String codeName){
          return new CalcStepOperandCategory(codeName);
        }
      }
    );
  }
}
