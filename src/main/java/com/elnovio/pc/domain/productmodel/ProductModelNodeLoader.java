package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;
import com.elnovio.pc.domain.systables.SystemTablesNode;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads the product model configuration: the XML nodes of all product model objects, single
 * product model files, and the system tables definition.
 */
public interface ProductModelNodeLoader {

  /**
   * The nodes of every top-level product model object in the configuration, read once and kept
   * until {@link #refresh()}.
   */
  List<ProductModelNode> getTopLevelNodes();

  /**
   * The names of the subdirectories of a product model directory that hold product model files.
   */
  String[] getProductModelDirectories(File productModelDir);

  /**
   * The root node of one product model file: an "import" node wrapping several objects, or the node
   * of a single object.
   */
  ProductModelNode loadSingleProductModelFile(File file);

  SystemTablesNode getSystablesDefinition() throws IOException;

  /**
   * Drops what was read, so the next call reads the files again.
   */
  void refresh();
}
