/*
 * Imports product model or system tables files into an entity bundle, committing the bundle in
 * chunks whenever it reaches a size limit. Every bean fetched or created whose type is a
 * ProductModelDelegate is stamped with the file id. Before each commit, syncValidateCommit sets
 * lookup table codes, checks that jurisdiction-, policy-line- and product-scoped beans sit in the
 * matching directory, records new public-id keys, fills the finder's cache and adds localization
 * placeholder rows. Problems are logged rather than thrown, so one bad bean does not stop a chunk.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.impl.LookupTableNameConstants;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableManager;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.upgrade.step.LocalizationTableUtil;
import com.elnovio.pl.system.exim.EximLog;
import com.elnovio.pl.system.exim.ImportManager;
import com.elnovio.pl.system.exim.MessageLog;
import com.elnovio.pl.system.exim.PublicIdCacheKey;
import com.elnovio.pl.system.exim.XMLImport;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AvailabilityLookup;
import entity.KeyableBean;
import entity.Lookup;
import entity.OfferingLookup;
import entity.PolicyLinePatternFilteredLookup;
import entity.ProductLookup;
import entity.ProductModelDelegate;
import entity.RefDateTypeLookup;
import entity.StateDrivenLookup;

import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelFileVerificationIssue;
import gw.api.productmodel.ProductModelVerificationMethods;
import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import typekey.Jurisdiction;

/**
 * ImportManager implementation used by import of product model and system tables files.
 */
public class ProductModelImportManager extends ImportManager {
  
  /**
   * Separate log built with the same maxErrors limit; only the incompatible lookup table warning
   * goes here, and every other problem goes to the inherited getLog().
   */
  private MessageLog _modelImportLog;
  /**
   * Counts calls to syncValidateCommit and is used only to label log lines: the first commit has
   * no suffix, later ones read " chunk #2", " chunk #3" and so on.
   */
  private int _chunkCount = 0;
  private String _fileId;
  private int _maxBundleSize;
  private String _filePath;
  private boolean _isProductModel;
  /**
   * Optional set owned by the caller; when not null, each committed bean adds its type and public
   * id here, and when null nothing is collected.
   */
  private Set<PublicIdCacheKey> _newKeys;

  public ProductModelImportManager(EntityBundleImpl bundle,
                                   ProductModelImpl.ProductModelPublicIdFinder publicIdFinder,
                                   int maxErrors,
                                   int maxBundleSize,
                                   String filePath,
                                   boolean isProductModel,
                                   Set<PublicIdCacheKey> newKeys,
                                   String fileId) {
    super(bundle, publicIdFinder, maxErrors);
    _modelImportLog = new EximLog(maxErrors);
    _maxBundleSize = maxBundleSize;
    _filePath = filePath;
    _isProductModel = isProductModel;
    _newKeys = newKeys;    
    _fileId = fileId;    
  }

  public MessageLog getModelImportLog() {
    return _modelImportLog;
  }

  @Override
  public KeyableBean getOrCreateNewBeanFromPublicId(IEntityType type, XMLImport.ImportNode data) {
    // The size check runs before the next bean is fetched or created, so with a limit of 500 the
    // call that follows a 500-bean bundle commits those 500 first; a limit of zero or less
    // triggers a commit attempt on every call.
    if (getBundle().getBeansInBundle().size() >= _maxBundleSize) {
      incrementallyCommitBundle();
    }
    KeyableBean newBeanFromPublicId = super.getOrCreateNewBeanFromPublicId(type, data);
    // Only ProductModelDelegate types have the source-file property, so other types are left
    // untouched.
    if (TypeUtil.isNominallyOrStructurallyAssignable(ProductModelDelegate.TYPE.get(), type)) {
        newBeanFromPublicId.setFieldValue(ProductModelDelegate.SOURCEFILE_DYNPROP.get(type), _fileId);
    }
    return newBeanFromPublicId;
  }

  /**
   * Commits the current chunk, then always resets the bundle and the finder's locally loaded ids,
   * even when the commit throws; the exception still propagates after the reset.
   */
  private void incrementallyCommitBundle() {
    try {
      syncValidateCommit();
    }
    finally {
      // The cast relies on the finder handed to the constructor being a
      // ProductModelPublicIdFinder.
      getBundle().clear();
      ((ProductModelImpl.ProductModelPublicIdFinder) _publicIdFinder).clearLocalLoadedPublicIds();
    }
  }

  /**
   * Also callable from outside for the final chunk. The counter and the log line advance even when
   * the bundle is empty, but nothing is validated or committed in that case.
   */
  public void syncValidateCommit() {
    _chunkCount++;
    // For example, a third call logs "Committing product model file <path> chunk #3".
    String suffix = _chunkCount == 1 ? "" : " chunk #" + _chunkCount;
    PCLoggerCategory.PRODUCT_MODEL.info("Committing " + (_isProductModel ? "product model" : "system tables") + " file " + _filePath + suffix);
    EntityBundleImpl bundle = getBundle();
    ProductModelImpl.ProductModelPublicIdFinder cachingPublicIDFinder = (ProductModelImpl.ProductModelPublicIdFinder)_publicIdFinder;
    Collection<? extends KeyableBean> inBundle = bundle.getBeansInBundle();
    if (!inBundle.isEmpty()) {
      // Lookup codes are set before verification and commit so that the committed rows carry them;
      // verification only logs errors and never blocks the commit below.
      syncLookupTableCodes(bundle);
      verifyParentAndJurisdictionFileLocation(inBundle);

      if (_newKeys != null) {
        for (KeyableBean bean : inBundle) {
          _newKeys.add(new PublicIdCacheKey(bean.getIntrinsicType(), bean.getPublicID()));
        }
      }
      // Beans are cached in the finder before the commit, so later chunks can resolve public ids
      // from earlier ones after the bundle is cleared.
      cachingPublicIDFinder.addBeansToCache(inBundle);
      // Placeholder localization rows are added to the same bundle so they are committed together
      // with the beans.
      LocalizationTableUtil.createDummyLocalizationTableEntries(bundle);
      bundle.commit();
    }
  }

  //Check jurisdiction and pattern parent
  protected void verifyParentAndJurisdictionFileLocation(Collection<? extends KeyableBean> inBundle) {
    // Each bean is checked on its own, and its issues are logged as errors, not thrown.
    for (KeyableBean bean : inBundle) {
      verifyParentAndJurisdictionFileLocation(bean);
    }
  }

  /**
   * Applies at most two checks to a bean: the jurisdiction check on its own, then only the first
   * matching one of policy-line, offering or product. The offering branch, unlike the others, does
   * not require ProductModelDelegate.
   */
  protected void verifyParentAndJurisdictionFileLocation(KeyableBean bean) {
    if (TypeUtil.isNominallyOrStructurallyAssignable(StateDrivenLookup.TYPE.get(), bean.getIntrinsicType()) &&
        TypeUtil.isNominallyOrStructurallyAssignable(ProductModelDelegate.TYPE.get(), bean.getIntrinsicType())) {
      Jurisdiction jurisdiction = ((StateDrivenLookup)bean).getState();
      // A bean with no state passes a null jurisdiction code to the verifier.
      String jurisdictionCode = jurisdiction != null ? jurisdiction.getCode() : null;
      List<ProductModelFileVerificationIssue> issues = ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForJurisdiction(jurisdictionCode, _filePath, bean.getIntrinsicType().getName(), bean.getPublicID());
      logErrorsIfAny(issues, new DisplayKey("Java.Import.ProductModel.Error.IncorrectJurisdictionDirectory"));
    }
    if (TypeUtil.isNominallyOrStructurallyAssignable(PolicyLinePatternFilteredLookup.TYPE.get(), bean.getIntrinsicType()) &&
        TypeUtil.isNominallyOrStructurallyAssignable(ProductModelDelegate.TYPE.get(), bean.getIntrinsicType())) {
      String policyLinePatternCode = ((PolicyLinePatternFilteredLookup)bean).getPolicyLinePatternCode();
      // The pattern's code identifier, not the stored code, is what the verifier receives.
      PolicyLinePattern policyLinePattern = PCDependencies.getProductModel().getPattern(policyLinePatternCode, PolicyLinePattern.class);
      List<ProductModelFileVerificationIssue> issues = ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForPolicyLine(policyLinePattern
          .getCodeIdentifier(), _filePath, bean.getIntrinsicType().getName(), bean.getPublicID());
      logErrorsIfAny(issues, new DisplayKey("Java.Import.ProductModel.Error.IncorrectPolicyLineOrProductDirectory"));
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(OfferingLookup.TYPE.get(), bean.getIntrinsicType())) {
      // An offering is checked against the directory of the product that owns it.
      Offering offeringPattern = PCDependencies.getProductModel().getPattern(((OfferingLookup) bean).getOfferingCode(), Offering.class);
      Product product = offeringPattern.getProduct();
      List<ProductModelFileVerificationIssue> issues = ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForProduct(product.getCodeIdentifier(),
          _filePath, bean.getIntrinsicType().getName(), bean.getPublicID());
      logErrorsIfAny(issues, new DisplayKey("Java.Import.ProductModel.Error.IncorrectPolicyLineOrProductDirectory"));
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(ProductLookup.TYPE.get(), bean.getIntrinsicType()) &&
        TypeUtil.isNominallyOrStructurallyAssignable(ProductModelDelegate.TYPE.get(), bean.getIntrinsicType())) {
      String productCode = ((ProductLookup) bean).getProductCode();
      Product product = PCDependencies.getProductModel().getPattern(productCode, Product.class);
      List<ProductModelFileVerificationIssue> issues = ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForProduct(product.getCodeIdentifier(),
          _filePath, bean.getIntrinsicType().getName(), bean.getPublicID());
      logErrorsIfAny(issues, new DisplayKey("Java.Import.ProductModel.Error.IncorrectPolicyLineOrProductDirectory"));
    }
  }

  private void logErrorsIfAny(List<ProductModelFileVerificationIssue> issues, DisplayKey errorKey) {
    if (!issues.isEmpty()) {
      for (ProductModelFileVerificationIssue issue : issues) {
        // Each issue becomes its own error entry under the same tag, with its console text.
        getLog().error(errorKey.getTag(), "text", issue.formatForConsole());
      }
    }
  }

  /**
   * RefDateTypeLookup beans get a fixed table code; AvailabilityLookup beans take theirs from the
   * lookup target, which must be a ProductModelLookupOwner. All other beans are left alone, and
   * because the RefDate test comes first, a type matching both gets the fixed code.
   */
  private void syncLookupTableCodes(EntityBundleImpl bundle) {
    for (KeyableBean bean : bundle.getBeansInBundle()) {

      IEntityType intrinsicType = bean.getIntrinsicType();

      if (TypeUtil.isNominallyOrStructurallyAssignable(RefDateTypeLookup.TYPE.get(), intrinsicType)) {
        ((RefDateTypeLookup)bean).setLookupTableCode(LookupTableNameConstants.TC_REFDATELOOKUP.getName());
      } else if (TypeUtil.isNominallyOrStructurallyAssignable(AvailabilityLookup.TYPE.get(), intrinsicType)) {
        Object lookupTarget = getLookupTargetKey(bean);
        // A null target, including one returned after a logged exception, leaves the bean's code
        // unset.
        if (lookupTarget != null) {
          if (verifyLookupTargetIsCompatible(lookupTarget, ProductModelLookupOwner.class, bean)) {
            setLookupTableCode(bean, lookupTarget, ((ProductModelLookupOwner) lookupTarget).getLookupTableName(), AvailabilityContextScopeInternal.getAvailabilityLookupTableManager());
          }
        }
      }
    }
  }

  private boolean verifyLookupTargetIsCompatible(Object lookupTarget, Class type, KeyableBean bean) {

    // Tests the runtime class of the target, so any subclass or implementer of the expected type
    // passes.
    boolean isCompatible = type.isAssignableFrom(lookupTarget.getClass());
    if (!isCompatible){
      getLog().error("Java.Import.ProductModel.Error.LookupTarget",
              "entityType", bean.getIntrinsicType().getRelativeName(),
              "publicId", bean.getPublicID(),
              "lookupTarget", lookupTarget.toString(),
              "expectedType", type.getSimpleName()
              );
    }
    return isCompatible;
  }
  /**
   * Any exception while resolving the target is logged as an error and turned into a null return,
   * so the caller skips the bean.
   */
  private Object getLookupTargetKey(KeyableBean bean) {
    try {
      return InternalMethods.asLookupInternal((Lookup)bean).getLookupTargetKey();
    } catch (Exception e) {
      getLog().error("Java.Import.ProductModel.Error",
              "entityType", bean.getIntrinsicType().getRelativeName(),
              "publicId", bean.getPublicID(),
              "text", e.getMessage());
    }
    return null;
  }

  private void setLookupTableCode(KeyableBean bean, Object lookupTarget, String lookupTableCode, LookupTableManager lookupTableManager) {
    IEntityType intrinsicType = bean.getIntrinsicType();
    try {
      // A null or empty table name is logged as an error and the code stays unset.
      if (!StringUtils.isEmpty(lookupTableCode)) {
        LookupTable lookupTable = lookupTableManager.getExistingLookupTable(lookupTableCode);
        // Requires the table's lookup type to equal the bean's exact type (equals, not
        // assignability); on a mismatch, only a warning is written to the model import log.
        if (intrinsicType.equals(lookupTable.getLookupIntrinsicType())) {
          ((Lookup)bean).setLookupTableCode(lookupTableCode);
        } else {
          getModelImportLog().warn("Java.Import.ProductModel.Warning.IncompatibleLookupTable", //NON-NLS-1
                  "entityType", bean.getIntrinsicType().getRelativeName(),
                  "publicId", bean.getPublicID(),
                  "lookupTarget", lookupTarget.toString());
        }
      } else {
        getLog().error("Java.Import.ProductModel.Error.NullLookupTable",    //NON-NLS-1   //NON-NLS-2
                "entityType", bean.getIntrinsicType().getRelativeName(),
                "publicId", bean.getPublicID(),
                "lookupTarget", lookupTarget.toString());
      }
    } catch (Exception e) {
      // Any exception from the table lookup or the setter is logged as a general error for this
      // bean, so the remaining beans are still processed.
      getLog().error("Java.Import.ProductModel.Error",    //NON-NLS-1   //NON-NLS-2
              "entityType", bean.getIntrinsicType().getRelativeName(),
              "publicId", bean.getPublicID(),
              "text", e.getMessage());
    }
  }
}
