package gw.api.productmodel;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ProductModelVerificationIssue.IssueLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Product model verification methods designed for use in verification delegates.
 */
public abstract class ProductModelVerificationMethods {

  /**
   * Checks if an entity in a policy line pattern directory
   *
   * @param policyLineID      If not empty/null, indicates that the entity is specific to the identified policy line (so it should be in a policy line pattern directory)
   * @param sourceFilePath    The full file system path to the entity's source file
   * @param entityType        The entity type (for reporting errors)
   * @param entityPublicID    The entity public ID
   * @return                  An empty list if there are no errors, a list with a single verification issue if not
   */
  public static List<ProductModelFileVerificationIssue> verifyProductModelEntityLocatedCorrectlyForPolicyLine(String policyLineID, String sourceFilePath, String entityType, String entityPublicID) {
    // A null path skips every check and returns an empty list.
    List<ProductModelFileVerificationIssue> results = new ArrayList<ProductModelFileVerificationIssue>();
    if (sourceFilePath != null) {
      // A case-sensitive substring test that matches the name anywhere in the path.
      boolean isInPolicyLinePatternsDirectory = sourceFilePath.contains("policylinepatterns");
      if (policyLineID != null && !policyLineID.isEmpty() && !isInPolicyLinePatternsDirectory) {
        // if there's an ID, but it isn't in a PolicyLinePatterns directory, then error
        results.add(new ProductModelFileVerificationIssue(IssueLevel.ERROR,
            new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.PolicyLineSpecificElementInNonPolicyLineDirectory").localize(entityType, entityPublicID, policyLineID, sourceFilePath),
            Collections.singletonList(new File(sourceFilePath))));
      } else if (isInPolicyLinePatternsDirectory) {
        // see if we're in the correct PolicyLinePatterns directory
        String policyLineFromPath = extractPolicyLineOrProductPathComponent(sourceFilePath, "policylinepatterns");
        // Reached only when the path contains the directory. The directory name
        // after "policylinepatterns" must match the ID, ignoring case.
        // ".../policylinepatterns/PersonalAuto/x.xml" gives "PersonalAuto", which matches
        // "personalauto". A null ID never matches, so it is reported as the wrong directory.
        if (!policyLineFromPath.equalsIgnoreCase(policyLineID)) {
          results.add(new ProductModelFileVerificationIssue(IssueLevel.ERROR,
              new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.PolicyLineSpecificElementInWrongPolicyLineDirectory").localize(entityType, entityPublicID, policyLineID, sourceFilePath, policyLineFromPath),
              Collections.singletonList(new File(sourceFilePath))));
        }
      }
    }
    return results;
  }

  /**
   * Checks if an entity in a product directory
   *
   * @param productId         If not empty/null, indicates that the entity is specific to the identified product (so it should be in a product directory)
   * @param sourceFilePath    The full file system path to the entity's source file
   * @param entityType        The entity type (for reporting errors)
   * @param entityPublicID    The entity public ID
   * @return                  An empty list if there are no errors, a list with a single verification issue if not
   */
  public static List<ProductModelFileVerificationIssue> verifyProductModelEntityLocatedCorrectlyForProduct(String productId, String sourceFilePath, String entityType, String entityPublicID) {
    List<ProductModelFileVerificationIssue> results = new ArrayList<ProductModelFileVerificationIssue>();
    if (sourceFilePath != null) {
      // A case-sensitive substring test, the same as the policy line check.
      boolean isInProductPatternsDir = sourceFilePath.contains("products");
      if (productId != null && !productId.isEmpty() && !isInProductPatternsDir) {
        // if there's an ID, but it isn't in a products directory, then error
        results.add(new ProductModelFileVerificationIssue(IssueLevel.ERROR,
            new DisplayKey("Java.ValidationError.ProductModel.Product.ProductSpecificElementInNonProductDirectory").localize(entityType, productId, entityPublicID, sourceFilePath),
            Collections.singletonList(new File(sourceFilePath))));
      } else if (isInProductPatternsDir) {
        // see if we're in the correct products directory
        String productFromPath = extractPolicyLineOrProductPathComponent(sourceFilePath, "products");
        // ".../products/BusinessAuto/x.xml" gives "BusinessAuto". A null productId never matches,
        // so it is reported as the wrong directory.
        if (!productFromPath.equalsIgnoreCase(productId)) {
          results.add(new ProductModelFileVerificationIssue(IssueLevel.ERROR,
              new DisplayKey("Java.ValidationError.ProductModel.Product.ProductSpecificElementInWrongProductDirectory").localize(entityType, productId, entityPublicID, sourceFilePath, productFromPath),
              Collections.singletonList(new File(sourceFilePath))));
        }
      }
    }
    return results;
  }

  public static List<ProductModelFileVerificationIssue> verifyProductModelEntityLocatedCorrectlyForJurisdiction(String jurisdictionCode, String sourceFilePath, String entityType, String entityCodeIdentifier) {
    // The path is lowercased before matching, so unlike the product and policy line checks this
    // test ignores case.
    final String JURISDICTION_DIR_LOWER = "jurisdictions".toLowerCase();
    List<ProductModelFileVerificationIssue> results = new ArrayList<ProductModelFileVerificationIssue>();
    if (sourceFilePath != null) {
      String sourceFilePathLower = sourceFilePath.toLowerCase();
      // Blank means null or empty.
      boolean isJurisdictionSpecificFile = jurisdictionCode != null && !jurisdictionCode.isEmpty();
      boolean isInJurisdictionTopLevelDirectory = sourceFilePathLower.contains(JURISDICTION_DIR_LOWER);
      // If the jurisdiction parameter is blank and we are in a jurisdiction directory, indicate error: non-JurisdictionSpecificElements not allowed in jurisdiction directories
      if (!isJurisdictionSpecificFile && isInJurisdictionTopLevelDirectory) {
        // Extract from the source file path, the portion of the path that names the potential filesystem jurisdiction.  The format
        // of the path is likely PatternFileZipLocation/"jurisdiction"/[jurisdiction]/[entityDirectory]/filename.  So to go from
        // a path like ..jurisdictions/MN/personalauto/ENUM_abc.xml to MN/personalauto/..., look for "jurisdictions" and
        // take everything following that.
        String jurisdictionPathComponent = sourceFilePathLower.substring(sourceFilePathLower.indexOf(JURISDICTION_DIR_LOWER) + JURISDICTION_DIR_LOWER.length());
        // The jurisdiction name comes from the lowercased path, so it is reported in lower case.
        // indexOf takes the first "jurisdictions" in the path, while the product and policy line
        // checks take the last.
        String filesystemJurisdictionName = extractFilesystemJurisdictionName(jurisdictionPathComponent);
        results.add(new ProductModelFileVerificationIssue(IssueLevel.ERROR,
            new DisplayKey("Java.ValidationError.ProductModel.Jurisdiction.NonJurisdictionSpecificElementInJurisdictionSpecificFile").localize(entityType, entityCodeIdentifier, sourceFilePath, filesystemJurisdictionName),
            Collections.singletonList(new File(sourceFilePath))));
      }
      // If the jurisdiction parameter is not blank and we are not in a jurisdiction top level directory, indicate error: JurisdictionSpecificElements require a jurisdiction directory
      if (isJurisdictionSpecificFile && !isInJurisdictionTopLevelDirectory) {
        // The three conditions are mutually exclusive, so the list never holds more than one
        // issue.
        results.add(new ProductModelFileVerificationIssue(IssueLevel.ERROR,
            new DisplayKey("Java.ValidationError.ProductModel.Jurisdiction.JurisdictionSpecificElementInNonJurisdictionFile").localize(entityType, entityCodeIdentifier, jurisdictionCode, sourceFilePath),
            Collections.singletonList(new File(sourceFilePath))));
      }
      // If the jurisdiction parameter is not blank and we are in a jurisdiction directory, then we need to check that the jurisdiction directory name matches
      if (isJurisdictionSpecificFile && isInJurisdictionTopLevelDirectory) {
        // Extract the filesystem jurisdiction name from the full filename, and compare it to the jurisdictionCode parameter
        String filesystemJurisdictionCode = extractFilesystemJurisdictionName(sourceFilePathLower.substring(sourceFilePathLower.indexOf(JURISDICTION_DIR_LOWER) + JURISDICTION_DIR_LOWER.length()));
        // ".../jurisdictions/MN/personalauto/ENUM_abc.xml" gives "mn", which matches "MN" because
        // the comparison ignores case.
        if (!filesystemJurisdictionCode.equalsIgnoreCase(jurisdictionCode)) {
          results.add(new ProductModelFileVerificationIssue(IssueLevel.ERROR,
              new DisplayKey("Java.ValidationError.ProductModel.Jurisdiction.JurisdictionSpecificElementInWrongJurisdictionDirectory").localize(entityType, entityCodeIdentifier, jurisdictionCode, sourceFilePath, filesystemJurisdictionCode),
              Collections.singletonList(new File(sourceFilePath))));
        }
      }
    }
    return results;
  }

  /**
   * Obtains the name of the directory directly below the given top-level directory (like "products" or "policylinepatterns"):
   * <ol>
   * <li>Obtain the last index of the top-level directory in the path</li>
   * <li>Extract a substring following this location, use StringUtils to split this as a path, and take the first non-empty element</li>
   * </ol>
   */
  private static String extractPolicyLineOrProductPathComponent(String sourceFilePath, String topLevelDirectory) {
    // We need to extract the product/policy line ID from the full file path.  So look for the product/policy line specific directory,
    // take all text after that, then use string utils to split it to get the part corresponding to the product/policy line ID.
    String policyLineSpecificPathComponent = sourceFilePath.substring(sourceFilePath.lastIndexOf(topLevelDirectory) + topLevelDirectory.length());
    // Each character of "\\|/" is a separator, so backslash, '|' and '/' all split.
    // StringUtils.split drops empty tokens, so a leading separator does no harm.
    String[] pathComponents = StringUtils.split(policyLineSpecificPathComponent, "\\|/");
    return getFirstNonEmptyArrayElement(pathComponents);
  }

  /**
   * Returns "" instead of null when nothing is found, so callers can call equalsIgnoreCase on the
   * result directly.
   */
  private static String getFirstNonEmptyArrayElement(String[] pathComponents) {
    for (String component : pathComponents) {
      if (component != null && !component.isEmpty()) {
        return component;
      }
    }
    return "";
  }

  /**
   * Returns "" when nothing follows "jurisdictions" in the path.
   */
  private static String extractFilesystemJurisdictionName(String jurisdictionPathComponent) {
    // The first path component, if any, is taken as the jurisdiction code.
    String[] pathComponents = StringUtils.split(jurisdictionPathComponent, "\\|/");
    if (pathComponents.length > 0) {
      return pathComponents[0];
    }
    else {
      return "";
    }
  }

}
