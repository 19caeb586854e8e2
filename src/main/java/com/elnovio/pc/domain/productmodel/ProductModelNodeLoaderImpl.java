package com.elnovio.pc.domain.productmodel;

import com.elnovio.modules.key.VDirKey;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfo;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;
import com.elnovio.pc.domain.systables.SystemTablesNode;
import com.elnovio.pc.system.config.PCTypeloaderConfigResourceKeys;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;

import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.PLXMLParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the product model from the XML files under a product model directory: the directory named
 * by each product model class's file source (products, policylinepatterns, questionsets, ...) and
 * the directories below it hold one file per top-level object, rooted either at the object's
 * element or at an "import" element wrapping several objects. Lookup files ("-lookups.xml") are
 * not product model objects and are skipped here.
 */
public class ProductModelNodeLoaderImpl implements ProductModelNodeLoader {

  private static final String IMPORT_ELEMENT = "import";
  private static final String XML_SUFFIX = ".xml";
  private static final String LOOKUPS_SUFFIX = "-lookups.xml";

  private final File _productModelDir;
  private List<ProductModelNode> _topLevelNodes;
  private SystemTablesNode _systablesDefinition;

  public ProductModelNodeLoaderImpl(File productModelDir) {
    _productModelDir = productModelDir;
  }

  /**
   * Makes the loader of the configured product model directory the one the server uses.
   */
  public static void init() {
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(getProductModelConfigDir()));
  }

  public static File getProductModelConfigDir() {
    return ((VDirKey) PCTypeloaderConfigResourceKeys.PRODUCTMODEL_DIR).getDir().getFile("");
  }

  @Override
  public synchronized List<ProductModelNode> getTopLevelNodes() {
    if (_topLevelNodes == null) {
      List<ProductModelNode> nodes = new ArrayList<ProductModelNode>();
      for (String subDir : getProductModelDirectories(_productModelDir)) {
        File[] files = new File(_productModelDir, subDir).listFiles();
        if (files == null) {
          continue;
        }
        // Sorted so that the load order does not depend on the file system.
        Arrays.sort(files);
        for (File file : files) {
          if (isProductModelFile(file)) {
            ProductModelNode root = loadSingleProductModelFile(file);
            if (IMPORT_ELEMENT.equals(root.getElementName())) {
              for (PLXMLNode child : root.getChildren()) {
                nodes.add(new ProductModelNode(child));
              }
            } else {
              nodes.add(root);
            }
          }
        }
      }
      _topLevelNodes = Collections.unmodifiableList(nodes);
    }
    return _topLevelNodes;
  }

  private static boolean isProductModelFile(File file) {
    String name = file.getName();
    return file.isFile() && name.endsWith(XML_SUFFIX) && !name.endsWith(LOOKUPS_SUFFIX);
  }

  /**
   * The directories, relative to the product model directory, that may hold product model files:
   * the file-source directory of each registered product model class (in registration order) and,
   * depth first, every directory below it (e.g. "policylinepatterns/BOPLine"). A file-source
   * directory that does not exist is still listed; it simply has no files.
   */
  @Override
  public String[] getProductModelDirectories(File productModelDir) {
    Set<String> dirs = new LinkedHashSet<String>();
    for (ProductModelInfo info : ProductModelClassRegistry.instance().getAllInfos()) {
      if (info.getFileSource() != null) {
        addDirectoryTree(dirs, productModelDir, info.getFileSource().getDirectoryName());
      }
    }
    return dirs.toArray(new String[dirs.size()]);
  }

  private static void addDirectoryTree(Set<String> dirs, File productModelDir, String relativeDir) {
    if (!dirs.add(relativeDir)) {
      return;
    }
    File[] children = new File(productModelDir, relativeDir).listFiles(File::isDirectory);
    if (children != null) {
      Arrays.sort(children);
      for (File child : children) {
        addDirectoryTree(dirs, productModelDir, relativeDir + "/" + child.getName());
      }
    }
  }

  @Override
  public ProductModelNode loadSingleProductModelFile(File file) {
    return new PLXMLParser<ProductModelNode>(new ProductModelXMLNodeFactory()).parseFile(file);
  }

  @Override
  public synchronized SystemTablesNode getSystablesDefinition() throws IOException {
    if (_systablesDefinition == null) {
      File file = PCTypeloaderConfigResourceKeys.SYSTABLES_XML.getFile();
      if (!file.isFile()) {
        throw new IOException("The system tables definition " + file + " does not exist");
      }
      PLXMLNode root = new PLXMLParser<PLXMLNode>(SystemTablesNode.NODE_FACTORY).parseFile(file);
      _systablesDefinition = (SystemTablesNode) root;
    }
    return _systablesDefinition;
  }

  @Override
  public synchronized void refresh() {
    _topLevelNodes = null;
    _systablesDefinition = null;
  }
}
