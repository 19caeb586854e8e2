/*
 * Static helpers over EntityFlowMaskData records. Mask identifiers are stored as one comma-joined
 * string and split back on read. The entity type is stored by name and resolved through
 * TypeSystem, and changing it clears the identifiers. A record becomes a default mask by taking an
 * EntityFlowMaskDefault holder, either new or moved off the previous default inside the mask's
 * bundle.
 */
package gw.exportimport;

import entity.EntityFlowMaskData;
import entity.EntityFlowMaskDefault;

import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.persistence.core.Bundle;

public class EntityFlowMaskDataEnhancement {

  private static EntityFlowMaskData enhancedType;

  static {
    GosuClassPathThing.init();
  }

  public static String encodeIdentifiers(String[] identifiers) {
    boolean ifResult;
    if(identifiers == null) {
      ifResult = false;
    } else {
      ifResult = CoreArrayEnhancement.isIsEmpty(identifiers);
    };
    // Null or empty gives null; ["a", "b"] gives "a,b".
    return identifiers == null || ifResult ? (String) null : CoreArrayEnhancement.join(identifiers, ",");
  };

  /**
   * Without a previous default, a new holder is created in the mask's bundle for the mask's type.
   * Otherwise the types must match, and the holder is taken off the old default.
   */
  public static void setAsDefaultMask(EntityFlowMaskData mask, EntityFlowMaskData defaultMask) {
    if(mask == null) {
      throw new IllegalArgumentException("EntityFlowMaskData.setAsDefaultMask:  Mask cannot be null!");
    };
    EntityFlowMaskDefault defaultHolder = null;
    if(defaultMask == null) {
      defaultHolder = new EntityFlowMaskDefault(mask.getBundle());
      IType getEntityTypeResult = getEntityType(mask);
      String getEntityTypeResult2 = (getEntityTypeResult == null ? null : getEntityTypeResult.getName());
      defaultHolder.setEntityTypeName(getEntityTypeResult2);
    } else {
      IType getEntityTypeResult3 = getEntityType(mask);
      IType getEntityTypeResult4 = getEntityType(defaultMask);
      if(!(getEntityTypeResult3 == getEntityTypeResult4) && !(getEntityTypeResult3 != null && getEntityTypeResult4 != null && getEntityTypeResult3.equals(getEntityTypeResult4))) {
        throw new IllegalArgumentException("EntityFlowMaskData.setAsDefaultMask:  Mask must be for the same entity type.");
      };
      Bundle getBundleResult = mask.getBundle();
      // The bundle returns its own copy of the record, and edits go to that copy.
      defaultMask = (EntityFlowMaskData) getBundleResult.add(defaultMask);
      EntityFlowMaskDefault getDefaultResult2 = (defaultMask == null ? null : defaultMask.getDefault());
      defaultHolder = getDefaultResult2;
      // Detaches the holder from the old default before it is attached to the new mask.
      defaultMask.setDefault(null);
    };
    EntityFlowMaskData getDefaultMaskResult = (defaultHolder == null ? null : defaultHolder.getDefaultMask());
    // Skips the assignment when the holder already points at this mask.
    if(!(getDefaultMaskResult == mask) && !(getDefaultMaskResult != null && getDefaultMaskResult.equals(mask))) {
      mask.setDefault(defaultHolder);
    };
  };

  public static IType getEntityType(EntityFlowMaskData mask) {
    String getEntityTypeNameResult = (mask == null ? null : mask.getEntityTypeName());
    boolean ifResult;
    if(getEntityTypeNameResult == null) {
      ifResult = false;
    } else {
      String getEntityTypeNameResult2 = (mask == null ? null : mask.getEntityTypeName());
      ifResult = CoreStringEnhancement.isNotBlank(getEntityTypeNameResult2);
    };
    // Null or blank names give null; any other name is resolved by full name.
    if(getEntityTypeNameResult == null || !(ifResult)) {
      return null;
    } else {
      return TypeSystem.getByFullName(getEntityTypeNameResult);
    }
  };

  public static void setEntityType(EntityFlowMaskData mask, IType entityType) {
    String getNameResult = (entityType == null ? null : entityType.getName());
    String effectiveEntityTypeName = getNameResult;
    String getEntityTypeNameResult = (mask == null ? null : mask.getEntityTypeName());
    mask.setEntityTypeName(effectiveEntityTypeName);
    // Identifiers are cleared only when the name actually changes; setting the same type keeps
    // them.
    if(!(getEntityTypeNameResult == effectiveEntityTypeName) && !(getEntityTypeNameResult != null && effectiveEntityTypeName != null && getEntityTypeNameResult.equals(effectiveEntityTypeName))) {
      mask.setMaskIdentifiersEncoding(null);
    };
  };

  public static String[] getMaskIdentifiers(EntityFlowMaskData mask) {
    String getMaskIdentifiersEncodingResult = (mask == null ? null : mask.getMaskIdentifiersEncoding());
    // No encoding gives an empty array; "a,b" gives ["a", "b"].
    return getMaskIdentifiersEncodingResult == null ? new String[0] : (mask == null ? null : mask.getMaskIdentifiersEncoding()) == null ? (String[]) null : (mask == null ? null : mask.getMaskIdentifiersEncoding()).split(",");
  };

  public static void setMaskIdentifiers(EntityFlowMaskData mask, String[] identifiers) {
    // Empty arrays are stored as null and read back as empty arrays.
    mask.setMaskIdentifiersEncoding(encodeIdentifiers(identifiers));
  };

}
