/*
 * Defines ten fixed keys for the "RateTableErrorType" type list, each created once from a code
 * string when the class loads. Every key holds a manager built from itself and its code. Almost
 * every instance method forwards to the implementation that manager returns, so names,
 * descriptions, ordering and retirement all come from there. Static lookups by code go through the
 * shared TYPE reference rather than the constants. A static block gives another class a friend
 * accessor for resetting, reading and creating keys, and serialization writes a proxy in place of
 * each key.
 */
package typekey;

import com.elnovio._generated.typekey.RateTableErrorTypeInternalAccess;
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
 * Instances come only from the private constructor, reached through the constant initializers and
 * the accessor's newInstance callback.
 */
@ExtendedType
public class RateTableErrorType implements TypeKey
{
  /**
   * Each constant hands its code, here "DuplicateRow", to the manager. get(String) takes codes
   * like this, not the field name.
   */
  public static final RateTableErrorType TC_DUPLICATEROW = new RateTableErrorType( "DuplicateRow" );
  public static final RateTableErrorType TC_EXCEEDSPRECISIONORSCALE = new RateTableErrorType( "ExceedsPrecisionOrScale" );
  public static final RateTableErrorType TC_INVALIDCODEVALUE = new RateTableErrorType( "InvalidCodeValue" );
  public static final RateTableErrorType TC_INVALIDDATEFORMAT = new RateTableErrorType( "InvalidDateFormat" );
  public static final RateTableErrorType TC_INVALIDRANGE = new RateTableErrorType( "InvalidRange" );
  public static final RateTableErrorType TC_INVALIDVALUE = new RateTableErrorType( "InvalidValue" );
  public static final RateTableErrorType TC_MINNUMFACTOR = new RateTableErrorType( "MinNumFactor" );
  public static final RateTableErrorType TC_PARAMETERREMOVED = new RateTableErrorType( "ParameterRemoved" );
  public static final RateTableErrorType TC_RANGEOVERLAP = new RateTableErrorType( "RangeOverlap" );
  public static final RateTableErrorType TC_VALUEAFTERNULL = new RateTableErrorType( "ValueAfterNull" );
  /**
   * Every static lookup calls TYPE.get() when it runs instead of keeping the list in a field.
   */
  public static final TypeListTypeReference<RateTableErrorType> TYPE = new TypeListIntrinsicTypeCache<RateTableErrorType>("RateTableErrorType");
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
      // Java runs static initializers in textual order, so the constants and TYPE above already
      // exist when the accessor is registered.
      RateTableErrorTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<RateTableErrorType>() {
          
          @Override
          public void clearCache(RateTableErrorType typeKey) {
              // Resets what the manager holds, not the final field. The getters below call
              // getTypeKeyImpl on every call rather than storing its result, so this class keeps
              // no copy of the old implementation.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          @Override
          public TypeKeyInternal getInternalInterface(RateTableErrorType typeKey) {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          @Override
          public RateTableErrorType newInstance(String code) {
            // This is the only way for code outside this class to make a key for an arbitrary
            // code, because the constructor is private.
            return new RateTableErrorType(code);
          }
      } );
  }

  private RateTableErrorType(String code)
  {
    // Passes this before the constructor has returned, so the manager receives the key together
    // with its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  @Override
  public int compareTo(TypeKey arg0) {
      return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public RateTableErrorType get()
  {
    return this;
  }

  public static RateTableErrorType get( String code)
  {
    // Same lookup and cast as getTypeKey(String). If the list returns a key of another class, the
    // cast throws ClassCastException.
    return  (RateTableErrorType) TYPE.get().getTypeKey(code);
  }

  public static List<RateTableErrorType> getAllTypeKeys()
  {
    // Passes true, so the result matches getTypeKeys(true) and includes retired keys.
    return  TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
      // Unlike the other getters, this reads the code from the manager itself rather than from its
      // implementation.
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

  public static RateTableErrorType getTypeKey( String code )
  {
      return  (RateTableErrorType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RateTableErrorType[] getTypeKeys()
  {
      // Builds a new array sized to the list on every call, and retired keys are included.
      return TYPE.get().getTypeKeys(true).toArray(new RateTableErrorType[0]);
  }

  public static List<RateTableErrorType> getTypeKeys(boolean includeRetired)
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
  public RateTableErrorType getValue()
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

  // Direct deserialization is refused; instances travel only through the serialization proxy
  private void readObject( ObjectInputStream in )
      throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // Printing or concatenating a key gives its display name, not its code. Use getCode when a
    // stable string is needed.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy instead of the key, which is why readObject can refuse
    // every direct read.
    return new TypeKeySerializationProxy( this );
  }
}
