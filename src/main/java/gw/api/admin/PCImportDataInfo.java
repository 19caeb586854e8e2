/*
 * Drives an admin XML data import in stages. setFile reads the upload, unzipping a single-file zip
 * when needed, and imports it into a fresh bundle that does not validate. It then records error
 * and warning text and builds one conflict per updated bean. The UI picks a resolution strategy or
 * resolves conflicts by hand, and commitChanges applies them, validates, commits, advances key
 * generators past imported numeric public IDs and revalidates rules tied to imported lookup
 * tables. commitChanges works on the bundle and conflicts that setFile left behind, and getResults
 * reports the counts or the cancellation.
 */
package gw.api.admin;

import com.elnovio.commons.util.ZipUtil;
import com.elnovio.pc.domain.productmodel.type.skeleton.XMLNodeBundle;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exim.ImportResults;
import com.elnovio.pl.system.exim.PublicIdFinderImpl;
import com.elnovio.pl.system.exim.XMLImporter;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.web.admin.ImportDataResults;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.KeyableBean;
import entity.LookupTableDefinition;
import entity.RateBook;
import entity.Rule;

import gw.api.system.PCDependenciesGateway;
import gw.api.system.PLConfigParameters;
import gw.api.util.TypeUtil;
import gw.api.web.WebFile;
import gw.bizrules.util.BizRulesLookupMethods;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.pc.bizrules.UWRulesUtil;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ArgCheck;
import gw.pl.util.ExceptionUtil;
import gw.pl.util.FileUtil;
import gw.xml.parser2.PLXMLNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

@PublishInGosu
public class PCImportDataInfo {
  private WebFile _file;
  private EntityBundleImpl _importBundle; // data to compare, commit changes to
  private ImportDataConflict[] _conflicts = new ImportDataConflict[0]; // used in UI to resolve differences
  /**
   * Default strategy; commitChanges pushes it onto every conflict unless it is MANUAL.
   */
  private ResolutionOption _resolution = ResolutionOption.OVERWRITE;
  /**
   * Holds a validation or commit failure; null is what commitChanges and getResults treat as
   * success.
   */
  private Exception _commitException = null;
  private boolean _canceled = false;
  /**
   * Taken from the bundle's pending changes just before commit.
   */
  private int _numInserts, _numUpdates, _numDeleted;
  private String _errorString = null;
  /**
   * Set by the rate book check outside production mode, and placed in front of _errorString when
   * the importer logs errors.
   */
  private String _warningString = null;
  private String _infoString = null;
  private String[] _errorLogs = null;
  /**
   * Charset used for both reads of the imported XML; setCharSet rejects null.
   */
  private String _charSet = "UTF-8";
  private XMLImporter _importer;
  private PCImportDataValidation _validation;
  /**
   * When false, importFromInputStream skips the rate book check.
   */
  private boolean _isAdminDataImport = true;

  public int getNumDeleted() {
    return _numDeleted;
  }

  public void setNumDeleted(int numDeleted) {
    _numDeleted = numDeleted;
  }

  public PCImportDataInfo() {
    this(PLDependencies.getXmlImporter(), null);
    // The delegated constructor stored a null validation, so it is replaced here by an
    // implementation that accepts every bean.
    _validation = new PCImportDataValidation() {
      @Override
      public void validate(KeyableBean bean) throws Exception {
          //Do nothing
      }

      @Override
      public boolean hasErrors() {
        return false; //Since we don't do anything
      }
    };
  }

  public PCImportDataInfo(PCImportDataValidation validation) {
    this(PLDependencies.getXmlImporter(), validation);
  }

  public PCImportDataInfo(PCImportDataValidation validation, boolean isAdminDataImport) {
    this(validation);
    this._isAdminDataImport = isAdminDataImport;
  }

  /**
   * Every public constructor ends here, so _importBundle already holds a bundle before setFile is
   * called.
   */
  PCImportDataInfo(XMLImporter importer, PCImportDataValidation validation) {
    _importer = importer;
    _validation = validation;
    // This calls the void method of the same name, not a constructor.
    PCImportDataInfo();
  }

  void PCImportDataInfo() {
    PCImportDataInfo(new EntityBundleImpl());
  }

  void PCImportDataInfo(EntityBundleImpl bundle) {
    _importBundle = bundle;
    // Imported data commits without bundle validation and may change read-only beans; setFile
    // repeats both settings on each new bundle it creates.
    _importBundle.getCommitOptions().setValidationOption(BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access().validateNothing());
    _importBundle.getCommitOptions().setAllowReadOnlyBeanChanges(true);
  }

  public WebFile getFile() {
    return _file;
  }

  public void setFile(WebFile file) {
    _file = file;
    // A null file only clears _file and keeps the previous bundle, messages and conflicts.
    if (file == null) {
      return;
    }
    // Each new file starts a fresh bundle and clears earlier errors, error logs and warnings, so
    // beans from an earlier upload are not carried into this one.
    _importBundle = new EntityBundleImpl();
    _importBundle.getCommitOptions().
        setValidationOption(BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access().validateNothing());
    _importBundle.getCommitOptions().
        setAllowReadOnlyBeanChanges(true);
    _errorString = null;
    _errorLogs = null;
    _warningString = null;
    File unzipDir = null;
    InputStream in = null;
    try {
      // The temp directory is named after the file and receives the unzipped entry for zip
      // uploads; finally deletes it whether or not the import succeeded.
      unzipDir = FileUtil.createTempDir(file.getName());
      in = inputStreamFromPossibleZip(file, unzipDir);
      importFromInputStream(in);
    } catch (Exception e) {
      // If the cause found is a UserDisplayableException it is rethrown unchanged; any other cause
      // is wrapped with its message under the ImportData.Error key.
      Throwable cause = ExceptionUtil.findExceptionCause(e);
      if (cause instanceof UserDisplayableException) {
        throw (UserDisplayableException) cause;
      } else {
        throw new UserDisplayableException(new DisplayKey("Java.Admin.ImportData.Error"),
            new Object[]{cause.getMessage()}, cause);
      }
    } finally {
      IOUtils.closeQuietly(in);
      if (unzipDir != null && unzipDir.exists()) {
        FileUtil.deleteDirectoryRecursively(unzipDir);
      }
    }
  }

  InputStream inputStreamFromPossibleZip(WebFile file, File unzipDir) throws IOException {
    InputStream in;
    PLLoggerCategory.ADMIN_EX_IM.info("Import: " + file.getName() + " came in with MIME type " + _file.getMIMEType());
    // Only this zip MIME type is unzipped; every other type is read straight from the upload. The
    // method reads _file, which setFile has just set to the same object as file.
    if ("application/x-zip-compressed".equals(_file.getMIMEType())) {
      in = new FileInputStream(unzipToDir(_file, unzipDir));
    } else {
      in = _file.getInputStream();
    }
    return in;
  }

  /**
   * Copies the reader into a temp file, parses it, and scans only the root's direct children for
   * an element whose local name equals RateBook's relative name, ignoring case. In production mode
   * such an import is refused with a displayable error; otherwise the same message is kept as a
   * warning.
   */
  private void checkForRateBookImport(Reader reader) throws IOException {
    File newFile = FileUtil.createDeletableTempFile("temp", "File");
    FileUtil.copyToFile(reader, newFile);
    boolean rateBookNodeFound = false;
    XMLNodeBundle xmlBundle = new XMLNodeBundle();
    PLXMLNode importNode = xmlBundle.parseFile(newFile);
    // The parsed tree is already in memory, so the temp copy can be deleted before the scan.
    newFile.delete();
    for(PLXMLNode element : importNode.getChildren()){
      if (element.getQName().getLocalPart().equalsIgnoreCase(RateBook.TYPE.get().getRelativeName())) {
          rateBookNodeFound = true;
          break;
        }
    }

    if (rateBookNodeFound) {
      if (PCDependenciesGateway.getServerMode().isProduction()) {
        throw new UserDisplayableException((new DisplayKey("Java.ValidationWarning.RateBook.ImportInProductionMode")).localize());
      }
      _warningString = new DisplayKey("Java.ValidationWarning.RateBook.ImportInProductionMode").localize();
    }
  }


  protected void importFromInputStream(InputStream in)
      throws IOException {
    Reader reader = null, reader2 = null;
    Path path = null;
    try {
      // The stream is copied to a temp file so it can be read twice: the rate book check consumes
      // the first reader and the importer the second.
      path = Files.createTempFile("temp", "test");
      Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
      reader = Files.newBufferedReader(path, Charset.forName(_charSet));
      reader2 = Files.newBufferedReader(path, Charset.forName(_charSet));
      if (this._isAdminDataImport) {
        checkForRateBookImport(reader);
      }
      ImportResults results = _importer.importXML(_importBundle, reader2, new PublicIdFinderImpl());
      // A null result means the file held nothing the importer could use.
      if (results == null) {
        throw new UserDisplayableException(new DisplayKey("Java.Admin.ImportData.NoDataFound"));
      }
      // Logged errors do not stop the import, and conflicts are still extracted afterwards. For
      // example, log lines a and b give "\na\nb", and a rate book warning, if present, is put in
      // front of that text.
      if (results.getErrorLog().length > 0) {
        _errorLogs = results.getErrorLog();
        _errorString = "\n" + StringUtils.join(results.getErrorLog(), "\n");
        if (_warningString != null) {
          _errorString = _warningString + "\n" + _errorString + "\n";
        }
      }
      _conflicts = extractConflicts(_importBundle);
    } finally {
      IOUtils.closeQuietly(reader2);
      IOUtils.closeQuietly(reader);
      if (path != null) {
        Files.deleteIfExists(path);
      }
    }

  }

  /**
   * @return Number of conflicts
   */
  public int getNumConflicts() {
    return _conflicts.length;
  }

  public enum ResolutionOption {
    OVERWRITE(new DisplayKey("Java.ImportDataInfo.ResolutionOptions.Overwrite")),
    DISCARD(new DisplayKey("Java.ImportDataInfo.ResolutionOptions.Discard")),
    MANUAL(new DisplayKey("Java.ImportDataInfo.ResolutionOptions.Manual"));

    private ResolutionOption(DisplayKey displayKey) {
      _displayKey = displayKey;
    }

    @Override
    public String toString() {
      return _displayKey.localize();
    }

    private DisplayKey _displayKey;
  }

  /**
   * @return OVERWRITE, DISCARD, or MANUAL
   */
  public ResolutionOption[] getResolutionOptions() {
    return ResolutionOption.values();
  }

  /**
   * @return OVERWRITE, DISCARD, or MANUAL
   */
  public ResolutionOption getResolutionStrategy() {
    return _resolution;
  }

  /**
   * @param resolutionOption Whether to OVERWRITE, DISCARD or MANUAL this imports conflicts
   */
  public void setResolutionStrategy(ResolutionOption resolutionOption) {
    _resolution = resolutionOption;
  }

  /**
   * @return The list of conflicts to resolve
   */
  public ImportDataConflict[] getConflicts() {
    return _conflicts;
  }

  /**
   * Commit changes
   */
  public boolean commitChanges() {
    // Under OVERWRITE or DISCARD every conflict's flag is set first, while MANUAL keeps the UI's
    // choices. Each conflict then applies its choice to the bundle before validation sees it.
    prepareResolutions(_resolution, _conflicts);
    for (ImportDataConflict _conflict : _conflicts) {
      _conflict.applyResolution(_importBundle);
    }

    try {
      // Inserted and updated beans all go through the validation. Any exception from validation or
      // commit is logged with the file and stored instead of thrown.
      Collection<KeyableBean> beansToValidate = _importBundle.getInsertedBeans();
      Collection<KeyableBean> updatedBeans = _importBundle.getUpdatedBeans();
      beansToValidate.addAll(updatedBeans);
      for (Object bean : beansToValidate) {
        _validation.validate((KeyableBean) bean);
      }

      if (!_validation.hasErrors()) {
        // Counts and maximum IDs are read from the bundle's pending inserts, updates and removals
        // before commit.
        _numInserts = _importBundle.getInsertedBeans().size();
        // count overwriting beans
        _numUpdates = updatedBeans.size();
        _numDeleted = _importBundle.getRemovedBeans().size();
        Map<IEntityType, Integer> maxIDs = findMaxIDs(_importBundle);
        _importBundle.commit();
        // Key generators are advanced and lookup rules checked only after the commit succeeds,
        // since an exception from commit jumps straight to the catch.
        bumpIDs(maxIDs);
        // Only updated beans, not inserted ones, are checked for lookup tables.
        postCommitValidate(updatedBeans);
      } else {
        _commitException = new RuntimeException("failed validation of imported beans");
      }
    } catch (Exception e) {
      PLLoggerCategory.IMPORT.error("On " + _file + ":", e);
      _commitException = e;
    }
    return (_commitException == null);
  }

  /**
   * For each updated bean assignable to LookupTableDefinition, the active rules using its table
   * code are added to the import bundle and collected in a set, so a rule shared by several tables
   * is validated once. If any rules are found, they are validated, the bundle is committed again
   * and an info message is set; with none, nothing happens.
   */
  private void postCommitValidate(Collection<KeyableBean> beans) {
    Set<Rule> rulesToValidate = new HashSet<Rule>();
    beans.stream().filter(bean -> TypeUtil.isNominallyOrStructurallyAssignable(LookupTableDefinition.TYPE.get(), bean.getIntrinsicType()))
            .forEach(bean -> BizRulesLookupMethods.activeRulesUsingLookup(((LookupTableDefinition) bean).getTableCode())
                    .forEach(rule -> {
                      _importBundle.add(rule);
                      rulesToValidate.add(rule);
                    }));
    if(!rulesToValidate.isEmpty()){
      UWRulesUtil.getVersionController().validateRules(rulesToValidate);
      _importBundle.commit();
      _infoString = gw.api.locale.DisplayKey.get("Java.Import.LookupTableDefinition.ValidatedRules");
    }
  }

  /**
   * Keeps, per entity type, the largest integer among inserted public IDs of the form prefix,
   * colon, integer. Example: with prefix pc, the IDs pc:12 and pc:40 on one type give 40. IDs with
   * other prefixes, non-numeric suffixes such as pc:abc, and suffixes too large for an int are all
   * skipped.
   */
  private static Map<IEntityType, Integer> findMaxIDs(Bundle bundle) {
    Map<IEntityType, Integer> map = new HashMap<IEntityType, Integer>();
    String prefix = PLConfigParameters.PublicIDPrefix.getValue() + ":";
    for (Object bean : bundle.getInsertedBeans()) {
      KeyableBean idBean = (KeyableBean) bean;
      String publicID = idBean.getPublicID();
      if (publicID != null && publicID.startsWith(prefix)) {
        try {
          Integer id = Integer.valueOf(publicID.substring(prefix.length()));
          addToMaxIDMap(idBean.getIntrinsicType(), id, map);
        } catch (NumberFormatException ex) {
          // ignore IDs whose suffix is not a plain integer
        }
      }
    }
    return map;
  }

  /**
   * The first ID seen for a type is always stored; after that only a strictly larger one replaces
   * it.
   */
  private static void addToMaxIDMap(IEntityType beanClass, Integer id, Map<IEntityType, Integer> map) {
    Integer existing = map.get(beanClass);
    if (existing == null || id > existing) {
      map.put(beanClass, id);
    }
  }

  /**
   * For each type, draws IDs from the key generator until a drawn value is at least that type's
   * highest imported ID, consuming one ID per pass. Example: with the generator at 30 and a
   * maximum of 40, it draws until it returns 40 or more.
   */
  private void bumpIDs(Map<IEntityType, Integer> maxIDs) {
    for (Map.Entry<IEntityType, Integer> entry : maxIDs.entrySet()) {
      IEntityType beanClass = entry.getKey();
      Integer maxID = entry.getValue();
      while (DatabaseDependencies.getKeyGenerator().getNextID(beanClass).getValue() < maxID) {
        // advance the key generator past the highest imported ID
      }
    }
  }

  /**
   * Cancels the import.
   */
  public void cancel() {
    // Only affects what getResults reports; a commit that already happened stays in place.
    _canceled = true;
  }

  /**
   * If canceled, num insert, updates and deleted will be 0
   *
   * @return ImportDataResult
   */
  public ImportDataResults getResults() {
    // A canceled import reports zero counts and no exception even if commitChanges ran; otherwise
    // success means no stored commit exception.
    return _canceled
        ? new ImportDataResults(true, false, 0, 0, 0, null)
        : new ImportDataResults(false, _commitException == null, _numInserts, _numUpdates, _numDeleted, _commitException);
  }

  public boolean hasErrors() {
    // True only when the importer logged errors during setFile; commit failures show up through
    // getResults instead.
    return _errorString != null;
  }

  public String getErrorString() {
    return _errorString;
  }

  public String[] getErrorLogs() {
    return _errorLogs;
  }

  public String getCharSet() {
    return _charSet;
  }

  public void setCharSet(String charSet) {
    ArgCheck.nonNull(charSet, "charSet");
    _charSet = charSet;
  }

  public String getInfoString() {
    return _infoString;
  }

  /**
   * OVERWRITE sets every conflict's overwrite flag to true and DISCARD sets it to false, while
   * MANUAL leaves each flag as the user set it. An empty array changes nothing.
   */
  static void prepareResolutions(ResolutionOption resolution, ImportDataConflict[] conflicts) {
    switch (resolution) {
      case OVERWRITE:
        for (ImportDataConflict conflict : conflicts) {
          conflict.setOverwrite(true);
        }
        break;
      case DISCARD:
        for (ImportDataConflict conflict : conflicts) {
          conflict.setOverwrite(false);
        }
        break;
      case MANUAL:
        break;
    }
  }

  /**
   * Extracts the upload into unzipDir and returns the only file found there. Zero or several
   * top-level entries, or a directory that cannot be listed, raise IllegalArgumentException, which
   * setFile wraps as a displayable error.
   */
  private static File unzipToDir(WebFile file, File unzipDir)
      throws IOException {
    ZipInputStream zis = null;
    try {
      unzipDir.mkdir();
      zis = new ZipInputStream(file.getInputStream());
      ZipUtil.unzip(zis, unzipDir);
      File[] files = unzipDir.listFiles();
      if (files == null || files.length != 1) {
        throw new IllegalArgumentException("import zip file can only contain one file");
      } else {
        return files[0];
      }
    } finally {
      IOUtils.closeQuietly(zis);
      IOUtils.closeQuietly(file.getInputStream());
    }
  }

  private ImportDataConflict[] extractConflicts(Bundle importBundle) {
    // Before we commit, extract differences for each bean for conflict
    // resolution screen

    Collection<KeyableBean> beansToBeUpdated = importBundle.getUpdatedBeans();
    // Conflicts are numbered from 1 in the bundle's update order; with no updates the array is
    // empty and getNumConflicts returns zero.
    ImportDataConflict[] conflicts = new ImportDataConflict[beansToBeUpdated.size()];
    int i = 0;
    for (KeyableBean bean : beansToBeUpdated) {
      conflicts[i] = new ImportDataConflict(bean, i+1);
      i++;
    }
    return conflicts;
  }

  @Override
  public String toString() {
    // Includes only the parts that are set, followed by the bundle's own string.
    return (_file != null ? "File " + _file : "") +
        (_commitException != null ? "\nException: " + _commitException.getMessage() : "") +
        ((_errorString != null) && !_errorString.isEmpty() ? "\nErrorString " + _errorString : "") +
        (((_conflicts != null) && (_conflicts.length > 0)) ? "\nConflicts:\n\t" + StringUtils.join(_conflicts, "\n\t") : "") +
        _importBundle;
  }
}
