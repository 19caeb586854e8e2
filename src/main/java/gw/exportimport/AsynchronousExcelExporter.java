package gw.exportimport;

import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.concurrent.Callable;

/**
 * Allows exporting an Excel file in the background and provides feedback on the progress.
 */
public class AsynchronousExcelExporter
        extends AbstractAsynchronousRowExecutor<byte[]>
        implements IGosuClassObject {

  int _rowsExported;
  ExportData<KeyableBean> _data;
  boolean _template;

  static {
    GosuClassPathThing.init();
  }

  public AsynchronousExcelExporter() {
    // The type argument is byte[], the in-memory workbook that the callable returns.
    super(new ClassLazyTypeResolver(byte[].class));
  }

  /**
   * Returns _rowsExported, set through setRow, not the row counter that getStatus uses.
   */
  @Override
  public int getRow() {
    return _rowsExported;
  }

  public void setRow(int value) {
    _rowsExported = value;
  }

  public void initialize(ExportData<KeyableBean> data, boolean p_template) {
    super.initialize();
    _data = data;
    _template = p_template;
  }

  public void streamExcelFile() {
    // Uses the result cached by getStatus, so getStatus must have returned 100 first; otherwise
    // getResult is null or holds an earlier run's bytes.
    PCExtensionInterfacesEnhancement.getIExcelFileWriterExtensions().saveExcelFile((byte[]) getResult(),_data, _template);
  }

  @Override
  public Callable<byte[]> createCallable()
   {
    return new ExportCallable();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  private class ExportCallable implements Callable<byte[]>, IGosuClassObject {
    static {
      GosuClassPathThing.init();
    }

    public ExportCallable() {}

    @Override
    public byte[] call()  {
      // Passes this executor so its row callbacks drive the progress that getStatus reports.
      ExcelExporterBase exporter = PCExtensionInterfacesEnhancement.getIExcelExporterFactory().newInstance(_data, AsynchronousExcelExporter.this);
      return exporter.exportWorkbookInMemory(_template);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
