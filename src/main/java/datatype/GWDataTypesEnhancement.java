/*
 * Static factory methods that each return a data type by calling DataTypes.get with a fixed type
 * name and a new map of string parameters. The no-argument overloads pass an empty map. The
 * parameterized overloads put every argument under a fixed key, turning Integer and Boolean values
 * into their text and storing nulls as null values. The static initializer calls
 * GosuClassPathThing.init() once, and Java runs it before the body of whichever static method
 * first touches the class. No state is kept between calls, so each method builds its own map and
 * calls need no set order.
 */
package datatype;

import gw.datatype.DataTypes;
import gw.datatype.IDataType;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.HashMap;

/**
 * The class has no fields and every member is static, so callers reach it through the class name,
 * for example GWDataTypesEnhancement.shorttext(), and never need an instance.
 */
public class GWDataTypesEnhancement {
  static {
    GosuClassPathThing.init();
  }
  /**
   * Sends an empty map, so DataTypes.get sees no keys at all for "account". This differs from
   * calling the five-argument overload with all nulls, which still puts five keys whose values are
   * null.
   */
  public static IDataType account() {
    // The map is a raw HashMap, so the compiler checks neither key nor value types. By convention
    // here every key is a String literal and every value is a String or null.
    HashMap parameters = new HashMap();
    
    return DataTypes.get("account", parameters);
  }
  /**
   * Trace: account("v", 40, true, false, null) builds {validator="v", logicalSize="40",
   * encryption="true", trimwhitespace="false", linguistic=null}. All five keys are always present,
   * whatever values are passed.
   */
  public static IDataType account(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    // The validator string is stored unchanged. A null argument still creates the "validator" key
    // with a null value, because HashMap accepts null values.
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    // An Integer is never a String, so the instanceof test is false for every value and only the
    // null check picks the left branch, which stores null. Any other value goes through toString,
    // so 40 becomes "40" and -5 becomes "-5"; no range check is made.
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    // The same pattern applies to Boolean: TRUE becomes "true", FALSE becomes "false", and null is
    // kept as a null value rather than being turned into "false".
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    // Trimwhitespace is handled like encryption: true or false becomes text, and null is stored as
    // null.
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    // Linguistic is converted last. Because HashMap is unordered, the order of these puts has no
    // effect on the map handed on.
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    // The type name and every key are passed as exact, case-sensitive strings. Renaming
    // "logicalSize" to "logicalsize", for example, changes what DataTypes.get receives.
    return DataTypes.get("account", parameters);
  }
  /**
   * Gives the "addressline" type with no parameters. It is the empty-map counterpart of the
   * overload below.
   */
  public static IDataType addressline() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("addressline", parameters);
  }
  /**
   * Builds the same five keys as account, with the same conversions, and differs only in the type
   * name handed on.
   */
  public static IDataType addressline(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    // A logicalSize of 255 is stored as "255"; null is stored as a null value under the key.
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    // Only the name "addressline" separates this result from the account overload given equal
    // arguments.
    return DataTypes.get("addressline", parameters);
  }
  /**
   * Gives the "bit" type from an empty map.
   */
  public static IDataType bit() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("bit", parameters);
  }
  /**
   * Puts a single key, "validator", which may map to null when null is passed; no other key is
   * added.
   */
  public static IDataType bit(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("bit", parameters);
  }
  /**
   * The "blob" type has only this no-argument form, so callers cannot pass a validator or size
   * through this class.
   */
  public static IDataType blob() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("blob", parameters);
  }
  /**
   * Gives the "claimnumber" type from an empty map.
   */
  public static IDataType claimnumber() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("claimnumber", parameters);
  }
  /**
   * Same five-key layout as account. For example, claimnumber(null, 20, false, true, false) gives
   * validator=null, logicalSize="20", encryption="false", trimwhitespace="true",
   * linguistic="false".
   */
  public static IDataType claimnumber(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("claimnumber", parameters);
  }
  /**
   * Gives the "className" type from an empty map. The name literal keeps its capital N, unlike the
   * all-lowercase names elsewhere.
   */
  public static IDataType className() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("className", parameters);
  }
  /**
   * The only method whose single key is "baseClass" rather than "validator". The string is stored
   * as given, null included.
   */
  public static IDataType className(String baseClass) {
    HashMap parameters = new HashMap();
    parameters.put("baseClass", baseClass);
    return DataTypes.get("className", parameters);
  }
  /**
   * Gives the "companyname" type from an empty map.
   */
  public static IDataType companyname() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("companyname", parameters);
  }
  /**
   * Same five keys and conversions as account. Passing Boolean.FALSE for encryption stores
   * "false", which is a distinct value from the null stored when null is passed.
   */
  public static IDataType companyname(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("companyname", parameters);
  }
  /**
   * Gives the "contactidentifier" type from an empty map.
   */
  public static IDataType contactidentifier() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("contactidentifier", parameters);
  }
  /**
   * Same five-key layout. Each Integer or Boolean argument is converted separately, so a null in
   * one slot does not affect the others.
   */
  public static IDataType contactidentifier(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("contactidentifier", parameters);
  }
  /**
   * Gives the "creditcardnumber" type from an empty map.
   */
  public static IDataType creditcardnumber() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("creditcardnumber", parameters);
  }
  /**
   * Same five-key layout. The encryption flag is only turned into text here; nothing in this
   * method applies it to data.
   */
  public static IDataType creditcardnumber(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("creditcardnumber", parameters);
  }
  /**
   * Gives the "currencyamount" type from an empty map.
   */
  public static IDataType currencyamount() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("currencyamount", parameters);
  }
  /**
   * Both arguments are Strings and are stored unchanged, so no conversion step is needed. The key
   * "currencyProperty" uses a capital P and must be spelled exactly this way.
   */
  public static IDataType currencyamount(String validator, String currencyProperty) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    parameters.put("currencyProperty", currencyProperty);
    return DataTypes.get("currencyamount", parameters);
  }
  /**
   * Gives the "dateonly" type from an empty map.
   */
  public static IDataType dateonly() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("dateonly", parameters);
  }
  /**
   * Single "validator" key, as in bit(String).
   */
  public static IDataType dateonly(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("dateonly", parameters);
  }
  /**
   * Gives the "datetime" type from an empty map.
   */
  public static IDataType datetime() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("datetime", parameters);
  }
  /**
   * Single "validator" key, stored as given, null included.
   */
  public static IDataType datetime(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("datetime", parameters);
  }
  /**
   * Gives the "daysworkedweek" type from an empty map.
   */
  public static IDataType daysworkedweek() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("daysworkedweek", parameters);
  }
  /**
   * Single "validator" key, same as the other one-argument overloads.
   */
  public static IDataType daysworkedweek(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("daysworkedweek", parameters);
  }
  /**
   * Gives the "dbstat" type from an empty map.
   */
  public static IDataType dbstat() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("dbstat", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType dbstat(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("dbstat", parameters);
  }
  /**
   * The "decimal" type has no no-argument overload, so precision and scale are always put as keys,
   * though either may be null. For example, decimal(10, 2) gives {precision="10", scale="2"}.
   */
  public static IDataType decimal(Integer precision, Integer scale) {
    HashMap parameters = new HashMap();
    Integer precisionValue = precision;
    // Precision goes through the same null-or-toString step, so 10 becomes "10". Nothing compares
    // it with scale.
    parameters.put("precision", ((Object) precisionValue instanceof String || precisionValue == null) ? (String) (Object) precisionValue: precisionValue.toString());
    Integer scaleValue = scale;
    // Scale is converted on its own. A scale larger than the precision is passed on as it stands,
    // because no check is made here.
    parameters.put("scale", ((Object) scaleValue instanceof String || scaleValue == null) ? (String) (Object) scaleValue: scaleValue.toString());
    return DataTypes.get("decimal", parameters);
  }
  /**
   * Adds "validator" to the two numeric keys, so this overload always sends exactly three keys.
   */
  public static IDataType decimal(String validator, Integer precision, Integer scale) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer precisionValue = precision;
    parameters.put("precision", ((Object) precisionValue instanceof String || precisionValue == null) ? (String) (Object) precisionValue: precisionValue.toString());
    Integer scaleValue = scale;
    parameters.put("scale", ((Object) scaleValue instanceof String || scaleValue == null) ? (String) (Object) scaleValue: scaleValue.toString());
    // The type name is the same "decimal" as in the two-argument overload; only the presence of
    // the validator key differs.
    return DataTypes.get("decimal", parameters);
  }
  /**
   * Gives the "driverlicense" type from an empty map.
   */
  public static IDataType driverlicense() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("driverlicense", parameters);
  }
  /**
   * Same five-key layout and conversions as account.
   */
  public static IDataType driverlicense(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("driverlicense", parameters);
  }
  /**
   * Gives the "duns" type from an empty map.
   */
  public static IDataType duns() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("duns", parameters);
  }
  /**
   * Same five-key layout. A logicalSize of 0 is stored as "0", not as null, because only null
   * takes the null branch.
   */
  public static IDataType duns(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("duns", parameters);
  }
  /**
   * Gives the "employmentclassification" type from an empty map.
   */
  public static IDataType employmentclassification() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("employmentclassification", parameters);
  }
  /**
   * Same five-key layout as account, handed on under the name "employmentclassification".
   */
  public static IDataType employmentclassification(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("employmentclassification", parameters);
  }
  /**
   * Gives the "exchangerate" type from an empty map.
   */
  public static IDataType exchangerate() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("exchangerate", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType exchangerate(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("exchangerate", parameters);
  }
  /**
   * Gives the "exmod" type from an empty map.
   */
  public static IDataType exmod() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("exmod", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType exmod(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("exmod", parameters);
  }
  /**
   * The "externalid" type has only this empty-map form.
   */
  public static IDataType externalid() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("externalid", parameters);
  }
  /**
   * Gives the "firstname" type from an empty map.
   */
  public static IDataType firstname() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("firstname", parameters);
  }
  /**
   * Same five-key layout and conversions as account.
   */
  public static IDataType firstname(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("firstname", parameters);
  }
  /**
   * The "foreignkey" type has only the empty-map form here.
   */
  public static IDataType foreignkey() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("foreignkey", parameters);
  }
  /**
   * Gives the "hoursworkedday" type from an empty map.
   */
  public static IDataType hoursworkedday() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("hoursworkedday", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType hoursworkedday(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("hoursworkedday", parameters);
  }
  /**
   * Gives the "integer" type from an empty map. The method name matches the type name, not
   * java.lang.Integer.
   */
  public static IDataType integer() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("integer", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType integer(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("integer", parameters);
  }
  /**
   * The "japaneseimperialdate" type has only the empty-map form. Its non-persistent counterpart
   * further down also accepts a validator.
   */
  public static IDataType japaneseimperialdate() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("japaneseimperialdate", parameters);
  }
  /**
   * The "key" type has only the empty-map form.
   */
  public static IDataType key() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("key", parameters);
  }
  /**
   * Gives the "lastname" type from an empty map.
   */
  public static IDataType lastname() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("lastname", parameters);
  }
  /**
   * Same five-key layout as firstname, handed on under the name "lastname".
   */
  public static IDataType lastname(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("lastname", parameters);
  }
  /**
   * Uses the key "size" rather than "logicalSize" and has no linguistic key. It adds the String
   * "countryproperty", all lowercase, so the result has exactly five keys.
   */
  public static IDataType localizedstring(String validator, Integer size, Boolean encryption, Boolean trimwhitespace, String countryproperty) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer sizeValue = size;
    // Size follows the same conversion: 100 becomes "100" and null stays null.
    parameters.put("size", ((Object) sizeValue instanceof String || sizeValue == null) ? (String) (Object) sizeValue: sizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    // Countryproperty is a String and is stored unchanged, with no conversion.
    parameters.put("countryproperty", countryproperty);
    return DataTypes.get("localizedstring", parameters);
  }
  /**
   * The shorter overload leaves out encryption and trimwhitespace altogether, so those keys are
   * absent rather than null. localizedstring("v", 50, "c") sends three keys.
   */
  public static IDataType localizedstring(String validator, Integer size, String countryproperty) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer sizeValue = size;
    parameters.put("size", ((Object) sizeValue instanceof String || sizeValue == null) ? (String) (Object) sizeValue: sizeValue.toString());
    parameters.put("countryproperty", countryproperty);
    return DataTypes.get("localizedstring", parameters);
  }
  /**
   * Gives the "lockingcolumn" type from an empty map.
   */
  public static IDataType lockingcolumn() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("lockingcolumn", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType lockingcolumn(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("lockingcolumn", parameters);
  }
  /**
   * Gives the "longint" type from an empty map.
   */
  public static IDataType longint() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("longint", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType longint(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("longint", parameters);
  }
  /**
   * Gives the "longpercentage" type from an empty map.
   */
  public static IDataType longpercentage() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("longpercentage", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType longpercentage(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("longpercentage", parameters);
  }
  /**
   * Gives the "longtext" type from an empty map.
   */
  public static IDataType longtext() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("longtext", parameters);
  }
  /**
   * Unlike mediumtext, this overload has no encryption or linguistic parameters, so only
   * validator, logicalSize and trimwhitespace are put. For example, longtext(null, 4000, true)
   * gives {validator=null, logicalSize="4000", trimwhitespace="true"}.
   */
  public static IDataType longtext(String validator, Integer logicalSize, Boolean trimwhitespace) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    return DataTypes.get("longtext", parameters);
  }
  /**
   * Gives the "mediumtext" type from an empty map.
   */
  public static IDataType mediumtext() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("mediumtext", parameters);
  }
  /**
   * Same five-key layout as account.
   */
  public static IDataType mediumtext(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("mediumtext", parameters);
  }
  /**
   * Gives the "money" type from an empty map.
   */
  public static IDataType money() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("money", parameters);
  }
  /**
   * Puts validator, precision and scale, like the three-argument decimal overload. For example,
   * money(null, 18, 2) gives {validator=null, precision="18", scale="2"}.
   */
  public static IDataType money(String validator, Integer precision, Integer scale) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer precisionValue = precision;
    parameters.put("precision", ((Object) precisionValue instanceof String || precisionValue == null) ? (String) (Object) precisionValue: precisionValue.toString());
    Integer scaleValue = scale;
    parameters.put("scale", ((Object) scaleValue instanceof String || scaleValue == null) ? (String) (Object) scaleValue: scaleValue.toString());
    return DataTypes.get("money", parameters);
  }
  /**
   * Gives the "monthlyfrequency" type from an empty map.
   */
  public static IDataType monthlyfrequency() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("monthlyfrequency", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType monthlyfrequency(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("monthlyfrequency", parameters);
  }
  /**
   * Gives the "negativemoney" type from an empty map.
   */
  public static IDataType negativemoney() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("negativemoney", parameters);
  }
  /**
   * Same three keys and conversions as money(String, Integer, Integer).
   */
  public static IDataType negativemoney(String validator, Integer precision, Integer scale) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer precisionValue = precision;
    parameters.put("precision", ((Object) precisionValue instanceof String || precisionValue == null) ? (String) (Object) precisionValue: precisionValue.toString());
    Integer scaleValue = scale;
    parameters.put("scale", ((Object) scaleValue instanceof String || scaleValue == null) ? (String) (Object) scaleValue: scaleValue.toString());
    return DataTypes.get("negativemoney", parameters);
  }
  /**
   * Gives the "nonnegativecurrencyamount" type from an empty map.
   */
  public static IDataType nonnegativecurrencyamount() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("nonnegativecurrencyamount", parameters);
  }
  /**
   * Same two String keys as currencyamount, stored without conversion.
   */
  public static IDataType nonnegativecurrencyamount(String validator, String currencyProperty) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    parameters.put("currencyProperty", currencyProperty);
    return DataTypes.get("nonnegativecurrencyamount", parameters);
  }
  /**
   * Gives the "nonnegativeinteger" type from an empty map.
   */
  public static IDataType nonnegativeinteger() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("nonnegativeinteger", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType nonnegativeinteger(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("nonnegativeinteger", parameters);
  }
  /**
   * Gives the "nonnegativemoney" type from an empty map.
   */
  public static IDataType nonnegativemoney() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("nonnegativemoney", parameters);
  }
  /**
   * Same three-key layout as money, including the null-to-null rule for precision and scale.
   */
  public static IDataType nonnegativemoney(String validator, Integer precision, Integer scale) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer precisionValue = precision;
    parameters.put("precision", ((Object) precisionValue instanceof String || precisionValue == null) ? (String) (Object) precisionValue: precisionValue.toString());
    Integer scaleValue = scale;
    parameters.put("scale", ((Object) scaleValue instanceof String || scaleValue == null) ? (String) (Object) scaleValue: scaleValue.toString());
    return DataTypes.get("nonnegativemoney", parameters);
  }
  /**
   * Gives the "nonpersistentjapaneseimperialdate" type from an empty map.
   */
  public static IDataType nonpersistentjapaneseimperialdate() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("nonpersistentjapaneseimperialdate", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType nonpersistentjapaneseimperialdate(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("nonpersistentjapaneseimperialdate", parameters);
  }
  /**
   * Gives the "nonpositivemoney" type from an empty map.
   */
  public static IDataType nonpositivemoney() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("nonpositivemoney", parameters);
  }
  /**
   * Same three-key layout as money.
   */
  public static IDataType nonpositivemoney(String validator, Integer precision, Integer scale) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer precisionValue = precision;
    parameters.put("precision", ((Object) precisionValue instanceof String || precisionValue == null) ? (String) (Object) precisionValue: precisionValue.toString());
    Integer scaleValue = scale;
    parameters.put("scale", ((Object) scaleValue instanceof String || scaleValue == null) ? (String) (Object) scaleValue: scaleValue.toString());
    return DataTypes.get("nonpositivemoney", parameters);
  }
  /**
   * Gives the "normalizedexchangerate" type from an empty map.
   */
  public static IDataType normalizedexchangerate() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("normalizedexchangerate", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType normalizedexchangerate(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("normalizedexchangerate", parameters);
  }
  /**
   * Gives the "pastdatetime" type from an empty map.
   */
  public static IDataType pastdatetime() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("pastdatetime", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType pastdatetime(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("pastdatetime", parameters);
  }
  /**
   * Gives the "patterncode" type from an empty map.
   */
  public static IDataType patterncode() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("patterncode", parameters);
  }
  /**
   * Same five-key layout as account.
   */
  public static IDataType patterncode(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("patterncode", parameters);
  }
  /**
   * Gives the "percentage" type from an empty map.
   */
  public static IDataType percentage() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("percentage", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType percentage(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("percentage", parameters);
  }
  /**
   * Gives the "percentagedec" type from an empty map.
   */
  public static IDataType percentagedec() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("percentagedec", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType percentagedec(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("percentagedec", parameters);
  }
  /**
   * Gives the "phone" type from an empty map.
   */
  public static IDataType phone() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("phone", parameters);
  }
  /**
   * Has the widest parameter list in the class. It puts the five account keys plus two String
   * keys, always seven in total.
   */
  public static IDataType phone(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic, String phonecountrycodeProperty, String extensionProperty) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    // Both property names are Strings and are stored unchanged. Their keys keep the camel-case
    // "Property" suffix, unlike "countryproperty" in postalcode.
    parameters.put("phonecountrycodeProperty", phonecountrycodeProperty);
    parameters.put("extensionProperty", extensionProperty);
    return DataTypes.get("phone", parameters);
  }
  /**
   * Gives the "policynumber" type from an empty map.
   */
  public static IDataType policynumber() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("policynumber", parameters);
  }
  /**
   * Same five-key layout as account.
   */
  public static IDataType policynumber(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("policynumber", parameters);
  }
  /**
   * Gives the "positivecurrencyamount" type from an empty map.
   */
  public static IDataType positivecurrencyamount() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("positivecurrencyamount", parameters);
  }
  /**
   * Same two String keys as currencyamount.
   */
  public static IDataType positivecurrencyamount(String validator, String currencyProperty) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    parameters.put("currencyProperty", currencyProperty);
    return DataTypes.get("positivecurrencyamount", parameters);
  }
  /**
   * Gives the "positiveinteger" type from an empty map.
   */
  public static IDataType positiveinteger() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("positiveinteger", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType positiveinteger(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("positiveinteger", parameters);
  }
  /**
   * Gives the "positivemoney" type from an empty map.
   */
  public static IDataType positivemoney() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("positivemoney", parameters);
  }
  /**
   * Same three-key layout as money.
   */
  public static IDataType positivemoney(String validator, Integer precision, Integer scale) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer precisionValue = precision;
    parameters.put("precision", ((Object) precisionValue instanceof String || precisionValue == null) ? (String) (Object) precisionValue: precisionValue.toString());
    Integer scaleValue = scale;
    parameters.put("scale", ((Object) scaleValue instanceof String || scaleValue == null) ? (String) (Object) scaleValue: scaleValue.toString());
    return DataTypes.get("positivemoney", parameters);
  }
  /**
   * Gives the "postalcode" type from an empty map.
   */
  public static IDataType postalcode() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("postalcode", parameters);
  }
  /**
   * Puts the five account keys plus an all-lowercase "countryproperty" String, six keys in total.
   */
  public static IDataType postalcode(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic, String countryproperty) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    // Countryproperty is stored as given. Its key is spelled like the one in localizedstring, not
    // like phone's camel-case keys.
    parameters.put("countryproperty", countryproperty);
    return DataTypes.get("postalcode", parameters);
  }
  /**
   * Gives the "prorationfactor" type from an empty map.
   */
  public static IDataType prorationfactor() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("prorationfactor", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType prorationfactor(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("prorationfactor", parameters);
  }
  /**
   * The "publicid" type has only the empty-map form.
   */
  public static IDataType publicid() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("publicid", parameters);
  }
  /**
   * Gives the "rate" type from an empty map.
   */
  public static IDataType rate() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("rate", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType rate(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("rate", parameters);
  }
  /**
   * Gives the "ratinglinebasisamount" type from an empty map.
   */
  public static IDataType ratinglinebasisamount() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("ratinglinebasisamount", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType ratinglinebasisamount(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("ratinglinebasisamount", parameters);
  }
  /**
   * Gives the "risk" type from an empty map.
   */
  public static IDataType risk() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("risk", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType risk(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("risk", parameters);
  }
  /**
   * Gives the "shorttext" type from an empty map.
   */
  public static IDataType shorttext() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("shorttext", parameters);
  }
  /**
   * Same five-key layout as account.
   */
  public static IDataType shorttext(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("shorttext", parameters);
  }
  /**
   * The "softentityreference" type has only the empty-map form.
   */
  public static IDataType softentityreference() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("softentityreference", parameters);
  }
  /**
   * The "spatialpoint" type has only the empty-map form.
   */
  public static IDataType spatialpoint() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("spatialpoint", parameters);
  }
  /**
   * The "spatialpolygon" type has only the empty-map form.
   */
  public static IDataType spatialpolygon() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("spatialpolygon", parameters);
  }
  /**
   * Gives the "speed" type from an empty map.
   */
  public static IDataType speed() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("speed", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType speed(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("speed", parameters);
  }
  /**
   * The "sqlidentifier" type has only the empty-map form.
   */
  public static IDataType sqlidentifier() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("sqlidentifier", parameters);
  }
  /**
   * Gives the "ssn" type from an empty map.
   */
  public static IDataType ssn() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("ssn", parameters);
  }
  /**
   * Same five-key layout as account. The encryption flag becomes "true", "false" or null like
   * every other Boolean here.
   */
  public static IDataType ssn(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("ssn", parameters);
  }
  /**
   * Gives the "text" type from an empty map.
   */
  public static IDataType text() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("text", parameters);
  }
  /**
   * Three keys, as in longtext: validator, logicalSize and trimwhitespace, with no encryption or
   * linguistic key.
   */
  public static IDataType text(String validator, Integer logicalSize, Boolean trimwhitespace) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    return DataTypes.get("text", parameters);
  }
  /**
   * The "typekey" type has only the empty-map form.
   */
  public static IDataType typekey() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("typekey", parameters);
  }
  /**
   * The "typelistkey" type has only the empty-map form.
   */
  public static IDataType typelistkey() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("typelistkey", parameters);
  }
  /**
   * The "unlimiteddecimal" type takes no precision or scale here, unlike decimal, and always gets
   * an empty map.
   */
  public static IDataType unlimiteddecimal() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("unlimiteddecimal", parameters);
  }
  /**
   * The "varbinary" type has only the empty-map form.
   */
  public static IDataType varbinary() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("varbinary", parameters);
  }
  /**
   * There is no no-argument varchar, so "size" is always put. varchar(60) gives {size="60"}, and
   * varchar(null) gives {size=null}.
   */
  public static IDataType varchar(Integer size) {
    HashMap parameters = new HashMap();
    Integer sizeValue = size;
    parameters.put("size", ((Object) sizeValue instanceof String || sizeValue == null) ? (String) (Object) sizeValue: sizeValue.toString());
    return DataTypes.get("varchar", parameters);
  }
  /**
   * Puts "size" and "logicalSize" as two separate keys, each converted on its own, plus the four
   * other account keys: seven keys in total.
   */
  public static IDataType varchar(Integer size, String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    Integer sizeValue = size;
    // Size is converted before the other keys, but HashMap ignores insertion order, so the order
    // changes nothing.
    parameters.put("size", ((Object) sizeValue instanceof String || sizeValue == null) ? (String) (Object) sizeValue: sizeValue.toString());
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("varchar", parameters);
  }
  /**
   * The "version" type has only the empty-map form.
   */
  public static IDataType version() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("version", parameters);
  }
  /**
   * Gives the "vin" type from an empty map.
   */
  public static IDataType vin() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("vin", parameters);
  }
  /**
   * Same five-key layout as account.
   */
  public static IDataType vin(String validator, Integer logicalSize, Boolean encryption, Boolean trimwhitespace, Boolean linguistic) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    Integer logicalSizeValue = logicalSize;
    parameters.put("logicalSize", ((Object) logicalSizeValue instanceof String || logicalSizeValue == null) ? (String) (Object) logicalSizeValue: logicalSizeValue.toString());
    Boolean encryptionValue = encryption;
    parameters.put("encryption", ((Object) encryptionValue instanceof String || encryptionValue == null) ? (String) (Object) encryptionValue: encryptionValue.toString());
    Boolean trimwhitespaceValue = trimwhitespace;
    parameters.put("trimwhitespace", ((Object) trimwhitespaceValue instanceof String || trimwhitespaceValue == null) ? (String) (Object) trimwhitespaceValue: trimwhitespaceValue.toString());
    Boolean linguisticValue = linguistic;
    parameters.put("linguistic", ((Object) linguisticValue instanceof String || linguisticValue == null) ? (String) (Object) linguisticValue: linguisticValue.toString());
    return DataTypes.get("vin", parameters);
  }
  /**
   * Gives the "weeklyfrequency" type from an empty map.
   */
  public static IDataType weeklyfrequency() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("weeklyfrequency", parameters);
  }
  /**
   * Single "validator" key.
   */
  public static IDataType weeklyfrequency(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("weeklyfrequency", parameters);
  }
  /**
   * Gives the "year" type from an empty map.
   */
  public static IDataType year() {
    HashMap parameters = new HashMap();
    
    return DataTypes.get("year", parameters);
  }
  /**
   * Single "validator" key, null allowed, like every other one-argument validator overload in the
   * class.
   */
  public static IDataType year(String validator) {
    HashMap parameters = new HashMap();
    parameters.put("validator", validator);
    return DataTypes.get("year", parameters);
  }
}
