package gw.exportimport;

import entity.PolicyPeriod;

import gw.exportimport.validation.ImportValidationResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Allows importing an Excel file in the background and provides feedback on the progress.
 */
public class AsynchronousExcelImporter
        extends AbstractAsynchronousRowExecutor<ImportValidationResult>
        implements IGosuClassObject {

  InputStream _inputStream;
  PolicyPeriod _policyPeriod;

  static {
    GosuClassPathThing.init();
  }

  public AsynchronousExcelImporter() {
    // The type argument is looked up by name only when first needed.
    super(new SimpleTypeLazyTypeResolver("gw.exportimport.validation.ImportValidationResult", "_default_"));
  }

  /**
   * The stream is read on the worker thread, so it has to stay open until getStatus reaches 100.
   */
  public void initialize(InputStream p_inputStream, PolicyPeriod p_policyPeriod) {
    super.initialize();
    _inputStream = p_inputStream;
    _policyPeriod = p_policyPeriod;
  }

  @Override
  public Callable<ImportValidationResult> createCallable() {
    return new ImportCallable();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  private class ImportCallable implements Callable<ImportValidationResult>, IGosuClassObject {
    static {
      GosuClassPathThing.init();
    }

    public ImportCallable() {}

    @Override
    public ImportValidationResult call() {
      ExcelImporter importer = new ExcelImporter();
      // Reads the fields set by initialize, so initialize must run before execute.
      return importer.import__2(_inputStream, _policyPeriod, AsynchronousExcelImporter.this);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
