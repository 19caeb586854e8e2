package typekey;

import com.elnovio._generated.typekey.ProrationMethodInternalAccess;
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
 * Represents a ProrationMethod typelist.
 * </p>
 * Public static fields specifying typekey values are of 2 forms:
 *  <ul>
 *  <li><code>public static final ProrationMethod <I>CODE</I></code> - references an unretired typecode, 
 *  where <i>CODE</i> is all-uppercase for some value of the typekey <code>ProrationMethod</code>.</li>
 *  <li><code>public static final ProrationMethod TC_<i>CODE</i></code> - references an unretired typecode, 
 *  where <i>CODE</i> is NOT all-uppercase for some value of the typekey <code>ProrationMethod</code>.</li>
 *  </ul>
 * </p>
 * As a result, all ProrationMethod:TypeKeys available for the ProrationMethod lookup/filter field are included in 
 * this class.  However, only unretired ProrationMethod:TypeKeys are included in this class.  The typekey-attribute of a
 * retired ProrationMethod:TypeKey may not be set.   <b>These typecode-static fields are also available for transition-rule jxp
 * expressions.</b>  Typecode-static fields are useful for typecode comparison and assignment.
 **/
@ExtendedType
public class ProrationMethod implements TypeKey {

  /**
   * Set once in the constructor. Every instance method except getCode() fetches getTypeKeyImpl()
   * from this manager on each call, so this class stores no metadata of its own.
   */
  private final TypeKeyImplManager _typeKeyImplManager; 
  /**
   * The string must equal the typelist name. The static lookups call TYPE.get() each time instead
   * of keeping the list here.
   */
  public static final TypeListTypeReference<ProrationMethod> TYPE = (TypeListTypeReference<ProrationMethod>)new TypeListIntrinsicTypeCache<ProrationMethod>("ProrationMethod");
  
  /**
   * Static fields initialize in textual order, so TYPE is set before these constants. A field name
   * is TC_ plus the upper-cased code, e.g. "Flat" becomes TC_FLAT.
   */
  public static final ProrationMethod TC_FLAT = new ProrationMethod("Flat");
  /**
   * "ProRataByDays" becomes TC_PRORATABYDAYS, losing its inner capitals. Lookups take the code as
   * written, not the field name.
   */
  public static final ProrationMethod TC_PRORATABYDAYS = new ProrationMethod("ProRataByDays");
     
 
  static {
    // Runs only after both constants exist. The friend accessor given here is the only route
    // outside this class to the private constructor and the manager.
    ProrationMethodInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ProrationMethod>() {

      @Override
      public void clearCache(ProrationMethod typeKey) {
        // After a reset, the next getTypeKeyImpl() on this key comes from the manager again rather
        // than from the earlier result.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(ProrationMethod typeKey) {
        // The same implementation object that the public getters delegate to.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ProrationMethod newInstance(String code) {
        // Builds a new object on every call, so it is never the same reference as TC_FLAT or
        // TC_PRORATABYDAYS. Object identity applies because equals is not overridden here.
        return new ProrationMethod(code);
      }

    });  
  }

  /**
   * Private, so instances come only from the two constants and from the friend accessor's
   * newInstance.
   */
  private ProrationMethod(String code) {
    // The manager receives this instance before the constructor returns. The field is assigned
    // once newInstance comes back.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Compare this type code to another.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    // The implementation decides the ordering, not the code string or the order of the constants.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Returns this unchanged, the same as getValue().
   */
  @Deprecated
  public ProrationMethod get() {
    return this;
  }
    
  /**
   * Obtain this typecode's corresponding TypeKey.
   * </p>
   * @param code a String containing the unique code of the TypeKey
   * @return the corresponding <code>ProrationMethod:TypeKey</code>
   */     
  public static ProrationMethod get(String code) {
    // Same lookup as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }
      

  /**
   * Return a list of all possible <code>ProrationMethod:TypeKeys</code> available for the ProrationMethod lookup/filter field, including retired everything.
   *
   * @return a List of <code>ProrationMethod:TypeKeys</code> available for the ProrationMethod lookup/filter field, including retired everything.
   */     
  public static List<ProrationMethod> getAllTypeKeys() {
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

  public static ProrationMethod getTypeKey(String code) { 
    // Same lookup as get(String). Pass "ProRataByDays", not "TC_PRORATABYDAYS".
    return TYPE.get().getTypeKey(code);
  }
      

  /**
   * Return an Array of the <code>ProrationMethod:TypeKeys</code> available for the ProrationMethod lookup/filter field,
   * including retired ones.
   *
   * @return an Array of <code>ProrationMethod</code> corresponding to the values of this typelist.
   */     
  @Deprecated
  public static ProrationMethod[] getTypeKeys() {
    // Copies the list, retired keys included, into a new array of the list's size. An empty
    // typelist gives a zero-length array.
    return TYPE.get().getTypeKeys(true).toArray(new ProrationMethod[0]);
  }

  public static List<ProrationMethod> getTypeKeys(boolean includeRetired) {   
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
  public ProrationMethod getValue() {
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

  @Override
  public String toString() {
    // The display name follows the current locale, so this text changes with the locale. Use
    // getCode() to store or compare keys.
    return getDisplayName();
  }

  private java.lang.Object writeReplace() {
    // Java serialization calls this before writing, so the stream holds a
    // TypeKeySerializationProxy, never this object.
    return new TypeKeySerializationProxy(this);
  }

}
