package typekey;

import com.elnovio._generated.typekey.ProductWorkDateTypeInternalAccess;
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

import java.util.List;

/**
 * Represents a ProductWorkDateType typelist.
 * </p>
 * Public static fields specifying typekey values are of 2 forms:
 *  <ul>
 *  <li><code>public static final ProductWorkDateType <I>CODE</I></code> - references an unretired typecode, 
 *  where <i>CODE</i> is all-uppercase for some value of the typekey <code>ProductWorkDateType</code>.</li>
 *  <li><code>public static final ProductWorkDateType TC_<i>CODE</i></code> - references an unretired typecode, 
 *  where <i>CODE</i> is NOT all-uppercase for some value of the typekey <code>ProductWorkDateType</code>.</li>
 *  </ul>
 * </p>
 * As a result, all ProductWorkDateType:TypeKeys available for the ProductWorkDateType lookup/filter field are included in 
 * this class.  However, only unretired ProductWorkDateType:TypeKeys are included in this class.  The typekey-attribute of a
 * retired ProductWorkDateType:TypeKey may not be set.   <b>These typecode-static fields are also available for transition-rule jxp
 * expressions.</b>  Typecode-static fields are useful for typecode comparison and assignment.
 **/
@ExtendedType
public class ProductWorkDateType implements TypeKey {

  /**
   * Set once in the constructor. Every instance method except getCode() asks this manager for
   * getTypeKeyImpl() on each call, so this class keeps no metadata of its own.
   */
  private final TypeKeyImplManager _typeKeyImplManager; 
  /**
   * The string must match the typelist name. The static lookups below call TYPE.get() at call time
   * rather than caching the list in this class.
   */
  public static final TypeListTypeReference<ProductWorkDateType> TYPE = (TypeListTypeReference<ProductWorkDateType>)new TypeListIntrinsicTypeCache<ProductWorkDateType>("ProductWorkDateType");
  
  /**
   * Static fields initialize in textual order, so TYPE exists before these constants are built.
   * Each field name is TC_ plus the code in upper case, e.g. "completion" becomes TC_COMPLETION.
   * Lookups by get(String) take the code, not the field name.
   */
  public static final ProductWorkDateType TC_COMPLETION = new ProductWorkDateType("completion");
  public static final ProductWorkDateType TC_DISPOSAL = new ProductWorkDateType("disposal");
  public static final ProductWorkDateType TC_DISTRIBUTION = new ProductWorkDateType("distribution");
  public static final ProductWorkDateType TC_MANUFACTURE = new ProductWorkDateType("manufacture");
  public static final ProductWorkDateType TC_SALE = new ProductWorkDateType("sale");
     
 
  static {
    // Runs only after every TC_ constant exists. It hands a friend accessor to code outside this
    // class, and that accessor is the only other route to the private constructor and the manager.
    ProductWorkDateTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ProductWorkDateType>() {

      @Override
      public void clearCache(ProductWorkDateType typeKey) {
        // After a reset, the next getTypeKeyImpl() on this key comes from the manager again
        // instead of reusing the earlier result.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      // Hands out the same implementation object that the public getters delegate to.
      @Override
      public TypeKeyInternal getInternalInterface(ProductWorkDateType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ProductWorkDateType newInstance(String code) {
        // Builds a new object on every call, so the result is never the same reference as the
        // matching TC_ constant. Object identity applies because equals is not overridden here.
        return new ProductWorkDateType(code);
      }

    });  
  }

  /**
   * Private, so instances come only from the static constants above and from the friend accessor's
   * newInstance.
   */
  private ProductWorkDateType(String code) {
    // The manager receives this instance before the constructor returns. The field is assigned
    // only after newInstance comes back.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Compare this type code to another.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    // The implementation decides the ordering, not the code string or the order in which the
    // constants are declared.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Returns this unchanged, the same as getValue().
   */
  @Deprecated
  public ProductWorkDateType get() {
    return this;
  }
    
  /**
   * Obtain this typecode's corresponding TypeKey.
   * </p>
   * @param code a String containing the unique code of the TypeKey
   * @return the corresponding <code>ProductWorkDateType:TypeKey</code>
   */     
  public static ProductWorkDateType get(String code) {
    // Same lookup as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }
      

  /**
   * Return a list of all possible <code>ProductWorkDateType:TypeKeys</code> available for the ProductWorkDateType lookup/filter field, including retired everything.
   *
   * @return a List of <code>ProductWorkDateType:TypeKeys</code> available for the ProductWorkDateType lookup/filter field, including retired everything.
   */     
  public static List<ProductWorkDateType> getAllTypeKeys() {
    // Same as getTypeKeys(true), so retired keys are in the result.
    return TYPE.get().getTypeKeys(true);
  }
      
  /**
   * 
   * <b>Applicable only to TypeList entity domains.</b>
   * <p>
   * Returns the TypeKey categories that belong to this TypeKey.  Returns only those
   * TypeKey categories that are hierarchical TypeKeys.
   *
   *
   * @return The TypeKey categories belonging to this TypeKey
   */         
  public TypeKey[] getCategories(){   
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * <p>
   * Returns the the code of this TypeKey.  If the TypeKey is an unretired TypeKey, this value corresponds to the 
   * non-retired TypeKey names stated in the public static fields in this class.  Unlike {@code getName()},
   * this method returns a value for every TypeKey, retired or not.
   *
   * @return The code of this TypeKey
   */         
  @Override
  public String getCode(){  
    // Reads the code from the manager itself without calling getTypeKeyImpl().
    return _typeKeyImplManager.getCode();
  }

  /**
   * <p>
   * Returns the description of this TypeKey.
   *
   * @return The description of this TypeKey.
   */         
  public String getDescription(){   
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * <p>
   * Returns the description of this TypeKey for a given locale.
   *
   * @param locale A locale 
   * @return The description of this TypeKey.
   */         
  public String getDescription(ILocale locale){   
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * <p>
   * Returns the display name of this TypeKey for the current locale.  If the translation of the display name is not found, then this method returns
   * the unlocalized English value for this TypeKey.
   *
   * @return The display name of this TypeKey.
   */         
  @Override
  public String getDisplayName()  {  
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * <p>
   * Returns the display name of this TypeKey for a given locale.  If the translation of the display name is not found, then this method returns
   * the unlocalized English value for this TypeKey.
   *
   * @param locale A locale
   * @return The display name of this TypeKey.
   */         
  @Override
  public String getDisplayName(ILocale locale){   
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  /**
   * <p>
   * Returns the type list that this TypeKey belongs to.
   *
   * @return  The type list that this TypeKey belongs to.
   */
  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  /**
   * <p>
   * For all typelists, returns the typelist entity name 
   *
   * @return The name of the typelist of this TypeKey
   */         
  public String getListName(){  
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * <p>
   * Returns the name of this TypeKey.
   *
   * @return The name of this TypeKey.
   */         
  @Deprecated
  public String getName(){   
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   *
   * <b>Applicable only to TypeList entity domains.</b>
   * <p>
   * Returns the ordinal value of this TypeKey.
   *
   * @return  The ordinal value of this TypeKey
   */         
  public int getOrdinal(){  
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  /**
   * <p>
   * Returns the priority of this TypeKey relative to the other TypeKeys in its List.
   *
   * @return  The priority of this TypeKey
   */         
  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * <p>
   * Returns the sort order of this TypeKey for a given locale.
   *
   * @return The sort order of this TypeKey if sorted according to locale.  
   */         
  public int getSortOrder(ILocale locale){  
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * Same lookup as get(String). Pass the code, e.g. "sale", not the field name "TC_SALE".
   */
  public static ProductWorkDateType getTypeKey(String code) { 
    return TYPE.get().getTypeKey(code);
  }
      

  /**
   * Return an Array of the <code>ProductWorkDateType:TypeKeys</code> available for the ProductWorkDateType lookup/filter field,
   * including retired ones.
   *
   * @return an Array of <code>ProductWorkDateType</code> corresponding to the values of this typelist.
   */     
  @Deprecated
  public static ProductWorkDateType[] getTypeKeys() {
    // Copies the list, retired keys included, into a new array sized to that list. An empty
    // typelist gives a zero-length array.
    return TYPE.get().getTypeKeys(true).toArray(new ProductWorkDateType[0]);
  }

  public static List<ProductWorkDateType> getTypeKeys(boolean includeRetired) {   
    // Pass false to leave retired keys out.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * <p>
   * Returns an unlocalized, non-translatable description of this TypeKey.
   *
   * @return The description of this TypeKey.
   */         
  public String getUnlocalizedDescription(){   
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * <p>
   * Returns the non-localized, non-translatable name of this TypeKey.
   *
   * @return The name of this TypeKey.
   */         
  public String getUnlocalizedName(){   
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ProductWorkDateType getValue() {
    return this;
  }

  /**
   *
   * <b>Applicable only to TypeList entity domains.</b>
   * <p>
   * Returns true if this TypeKey has a particular TypeKey category
   *
   *
   * @param categoryToCheck  The TypeKey category that the TypeKey is checked to see if it contains
   * @return True if the TypeKey has that category
   */         
  public boolean hasCategory(TypeKey categoryToCheck){  
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * <b>Applicable only to TypeList entity domains.</b>
   * <p>
   * Returns true when the <code>internalOnly</code> attribute of this hierarchical TypeKey is set to true.
   *
   * @return True if the <code>internalOnly</code> attribute of this hierarchical TypeKey is set to true, false otherwise.
   *
   */         
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Always throws InvalidObjectException. Serializing this class writes the proxy from
   * writeReplace() in its place.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.InvalidObjectException {
    throw new java.io.InvalidObjectException("Proxy required");
  }

  /**
   * The display name follows the current locale, so this text changes with the locale. Use
   * getCode() to store or compare keys.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization calls this before writing, so the stream holds a TypeKeySerializationProxy,
   * never this object.
   */
  private java.lang.Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

}
