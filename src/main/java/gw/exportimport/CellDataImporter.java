package gw.exportimport;

import com.elnovio.commons.entity.EntityBundleVersion;
import com.elnovio.commons.entity.type.ThreadLocalBundleProvider;
import com.elnovio.pl.system.bundle.NeverPersistedBundle;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.locale.DisplayKey;
import gw.exportimport.validation.BeanAction;
import gw.exportimport.validation.RowValidation;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A handy dandy wrapper for the ImportData that has enough information to be able to transform the data into beans
 * When importing data, you should first import the data into a CellDataImporter then call transformDataToBeans
 * for each PolicyPeriod you want to import it into.
 *
 * One important thing to note is that the validation log is updated by this class. Specifically, the number of reads and
 * the number of rows flagged is updated.
 */
public class CellDataImporter implements IGosuClassObject {

  /**
   * Holds the rows and the metadata whose validation result this importer writes to: one Read per
   * row, plus a flag for each duplicate public ID.
   */
  ImportData _importData;
  RowProcessedListener _listener;
  /**
   * Maps each public ID seen so far to the UI row index of the first row that carried it.
   */
  Map<String, Integer> _uniquePublicIDs;

  static {
    GosuClassPathThing.init();
  }

  public CellDataImporter(ImportData importData) {
    this(importData, null);
  }

  public CellDataImporter(ImportData importData, RowProcessedListener listener) {
    _importData = importData;
    _listener = listener;
    _uniquePublicIDs = new HashMap<String, Integer>();
  }

  public void transformDataToBeans(PolicyPeriod policyPeriod) {
    // Points the thread-local bundle at the real period's bundle, or at null when no period is
    // given.
    ThreadLocalBundleProvider.set(policyPeriod == null ? null : policyPeriod.getBundle());
    // build a test bundle that we can toss all non persistent changes to
    // this is needed so we can rollback all non persistent versions each period
    NeverPersistedBundle testBundle = new NeverPersistedBundle();

    //reload the policy period with the new bundle
    KeyableBean bean = testBundle.loadBean(policyPeriod == null ? null : policyPeriod.getID());
    // This copy lives in the never-persisted bundle, so the first pass over each row can be thrown
    // away.
    PolicyPeriod testPolicyPeriod = (PolicyPeriod) bean;
    // push a marker version,  this is what we'll roll back too!
    EntityBundleVersion version = testBundle.pushVersion();

    //loop over the rows
    CellDataRow[] rows = _importData == null ? null : _importData.getDataRows();
    // With no import data or no rows, nothing is read or flagged; the test bundle is still pushed
    // and rolled back.
    if (rows != null) {
      for (CellDataRow loopRow : rows) {
        // let our listener know we've proceeded to another row
        if (_listener != null) {
          // Called before validation, so flagged rows count as processed too.
          _listener.rowProcessed();
        }
        // count the read in the summary log
        _importData.getMetaData().getValidationResult().getSummaryLog().registerBeanAction(BeanAction.Read);
        // if we have potential duplicate ids, error. Otherwise check the row is valid
        String publicID = loopRow.processAllData(testPolicyPeriod, true);
        // Blank or null IDs never count as duplicates. They are still put in the map, which has no
        // effect on later checks.
        if (publicID != null && CoreStringEnhancement.isNotBlank(publicID) && _uniquePublicIDs.containsKey(publicID)) { // the public id is scrogging a previous row!
          // The message names the row that first used the ID, not the current row.
          String error = DisplayKey.get("Import.Validation.Errors.DuplicatePublicIds", _uniquePublicIDs.get(publicID));
          _importData.getMetaData().getValidationResult().flag(loopRow.getUIRowIndex(), error, null);
          // TOSS THAT CHANGE
          testBundle.rollbackVersion(version);
          // A fresh marker is needed so the next row's test changes can be rolled back on their
          // own.
          version = testBundle.pushVersion();
          // Duplicate rows skip validation and never reach the real period.
          continue;
        } else {
          // remember this public id and the row it came from
          _uniquePublicIDs.put(publicID, loopRow.getUIRowIndex());
        }
        // now for the REAL checking
        RowValidation validation = _importData.getMetaData().getValidationResult().getRowValidation(loopRow.getUIRowIndex());
        // Rows that pass are not rolled back here, so their test changes stay in the test bundle
        // until the final rollback.
        if (validation != null && validation.hasErrors()) {
            //toss the change
            testBundle.rollbackVersion(version);
            //and we'll need a new marker version
            version = testBundle.pushVersion();
        } else {
            //cool. We're ready to register!
            loopRow.processAllData(policyPeriod, false);
            // Events are registered only after the second pass has written the row into the real
            // period.
            loopRow.registerBeanEvents();
        }
      }
    }

    //Final roll back
    testBundle.rollbackVersion(version);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
