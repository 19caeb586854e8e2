/*
 * Fingerprints a set of files, persists the fingerprints as string Parameter rows and compares two
 * such sets. calculate reads the files from disk and keys each checksum by its path relative to
 * dirPrefix, and retrieve rebuilds a set from the rows stored under the same prefix. Two sets are
 * compared through getDifferences, isDifferent or getDiffs, and store then writes the current set
 * into a bundle. The per-file map and the summary checksum must stay consistent, which is why
 * removeEntry recomputes the summary after each removal.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.commons.util.FingerPrintUtil;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.parameter.ParameterFinder;
import com.elnovio.pl.system.server.InitTab;

import entity.Parameter;

import gw.api.database.IQueryBeanResult;
import gw.datatype.DataTypes;
import gw.pl.exception.GWConfigurationException;
import gw.pl.persistence.core.Bundle;
import gw.util.fingerprint.FP64;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

import typekey.ParameterType;

public class FilesChecksum
{
  /**
   * Fingerprint over all per-file checksums taken in sorted filename order; it is the empty string
   * when retrieve finds no stored summary row.
   */
  private String _summaryChecksum;
  /**
   * Keys are filenames relative to dirPrefix with backslashes turned into forward slashes, and
   * values are hex checksums; the constructor keeps the passed map itself, so removeEntry changes
   * that same map.
   */
  private Map<String, String> _filenamesToChecksum;

  /**
   * Appended to _prefix to name the row holding the summary checksum.
   */
  public static final String CHECKSUM_NAME = "_checksum";
  /**
   * Per-file rows are named _prefix + this + filename, e.g. prefix "pm" and file "a/b.xml" give
   * "pm_file_chksum_a/b.xml".
   */
  public static final String CHECKSUM_PREFIX = "_file_chksum_";
  /**
   * Namespaces the parameter names, so sets stored under different prefixes do not overlap.
   */
  private final String _prefix;

  /**
   * Private; instances come only from retrieve or calculate.
   */
  private FilesChecksum(String prefix, String summaryChecksum, Map<String, String> filenamesToChecksum)
  {
    _prefix = prefix;
    _summaryChecksum = summaryChecksum;
    _filenamesToChecksum = filenamesToChecksum;
  }

  String getSummaryChecksum()
  {
    return _summaryChecksum;
  }

  /**
   * Writes the summary row first, then reconciles the per-file rows: each stored row is updated if
   * its file is still in the set and deleted if not, and any file left over gets a new row.
   * Changes go into the bundle only; committing is the caller's job.
   */
  public void store(Bundle bundle)
  {
    ParameterFinder pf = PLDependencies.getParameterFinder();
    Parameter checksumParam = pf.findByNameAndType(_prefix + CHECKSUM_NAME, ParameterType.TC_STRING);
    if (checksumParam == null)
    {
      checksumParam = new Parameter(bundle);
      checksumParam.setParameterName(_prefix + CHECKSUM_NAME);
      checksumParam.setParameterType(ParameterType.TC_STRING);
    }
    else
    {
      // The bean is added to the bundle to make it editable, and the returned instance is the one
      // that gets modified.
      checksumParam = bundle.add(checksumParam);
    }
    checksumParam.setStringValue( _summaryChecksum);

    IQueryBeanResult<Parameter> qp = pf.findStartingWith(_prefix + CHECKSUM_PREFIX);
    // Works on a copy so removals during reconciliation leave _filenamesToChecksum intact.
    Map<String, String> fileNamesToChecksums = new HashMap<String, String>(_filenamesToChecksum);
    for (Parameter parameter : qp)
    {
      // Strips the name prefix and normalises slashes so the result matches the keys of the map.
      final String fileName = convertFileName(parameter.getParameterName().substring((_prefix+ CHECKSUM_PREFIX).length()));
      // Removing the entry marks the file as handled, so after the loop the copy holds only files
      // that have no row yet.
      final String fileChecksum = fileNamesToChecksums.remove(fileName);
      if (fileChecksum == null)
      {
        // The file is no longer in the set, so its stale row is dropped.
        bundle.delete(parameter);
      }
      else
      {
        parameter = bundle.add(parameter);
        parameter.setStringValue(fileChecksum);
      }
    }
    // Remaining entries are files new since the last store.
    for (String fileName : fileNamesToChecksums.keySet())
    {
      final Parameter newParameter = new Parameter(bundle);
      newParameter.setParameterType(ParameterType.TC_STRING);
      newParameter.setParameterName(_prefix + CHECKSUM_PREFIX + fileName);
      newParameter.setStringValue(fileNamesToChecksums.get(fileName));
    }
  }

  /**
   * Returns true when rhs has no entry for the file or holds a different checksum; the file must
   * have an entry in this set.
   */
  public boolean isDifferent(File file, String dirPrefix, FilesChecksum rhs)
  {
    String key = FilesChecksum.extractFilename(file, dirPrefix);
    return isDifferent(key, rhs);
  }

  private boolean isDifferent(String filename, FilesChecksum rhs)
  {
    String lhsChecksum = _filenamesToChecksum.get(filename);
    String rhsChecksum = rhs._filenamesToChecksum.get(filename);
    return !lhsChecksum.equals(rhsChecksum);
  }

  /**
   * Lists first this set's keys, sorted, that are missing from rhs or differ from it, then
   * rhs-only keys, sorted. Example: this {a:1,b:2} and rhs {b:3,c:4} give [a, b, c].
   */
  public List<String> getDifferences(FilesChecksum rhs)
  {
    List<String> differences = new ArrayList<String>();
    Set<String> myKeySet = _filenamesToChecksum.keySet();
    Set<String> otherKeySet = rhs._filenamesToChecksum.keySet();

    ArrayList<String> myKeyList = new ArrayList<String>(myKeySet);
    ArrayList<String> otherKeyList = new ArrayList<String>(otherKeySet);
    // Sorting makes the result order deterministic, since HashMap iteration order is not.
    Collections.sort(myKeyList);
    Collections.sort(otherKeyList);

    for (String myKey : myKeyList)
    {
      if (!otherKeySet.contains(myKey))
      {
        differences.add(myKey);
      }
      else
      {
        String myValue = _filenamesToChecksum.get(myKey);
        String otherValue = rhs._filenamesToChecksum.get(myKey);

        if (!myValue.equals(otherValue))
        {
          differences.add(myKey);
        }
      }
    }
    for (String otherKey : otherKeyList)
    {
      if (!myKeySet.contains(otherKey))
      {
        differences.add(otherKey);
      }
    }

    return differences;
  }

  public boolean contains(File file, String dirPrefix)
  {
    String key = FilesChecksum.extractFilename(file, dirPrefix);
    return contains(key);
  }

  private boolean contains(String filename)
  {
    // Keys produced by extractFilename are already normalised, so here the conversion leaves them
    // unchanged.
    return _filenamesToChecksum.containsKey(convertFileName(filename));
  }

  private static String convertFileName(String fileName)
  {
    // The regex matches one literal backslash, so "dir\a.xml" becomes "dir/a.xml".
    return fileName.replaceAll("\\\\", "/");
  }

  /**
   * Without a summary row, the per-file rows are not read, and the result has an empty summary and
   * an empty map, which isFirstTimeLoad treats as the first load.
   */
  public static FilesChecksum retrieve(String prefix)
  {
    String checkSum = "";
    Map<String, String> filesToTheirChecksum = new HashMap<String, String>();

    ParameterFinder pf = PLDependencies.getParameterFinder();
    Parameter checksumParam = pf.findByNameAndType(prefix + CHECKSUM_NAME, ParameterType.TC_STRING);
    if (checksumParam != null)
    {
      checkSum = checksumParam.getStringValue();
      IQueryBeanResult<Parameter> qp = pf.findStartingWith(prefix + CHECKSUM_PREFIX);
      for (Parameter parameter : qp)
      {
        // Same name stripping and normalisation as in store, so keys from both paths match.
        final String fileName = convertFileName(parameter.getParameterName().substring((prefix+ CHECKSUM_PREFIX).length()));
        filesToTheirChecksum.put(fileName, parameter.getStringValue());
      }
    }
    FilesChecksum retVal = new FilesChecksum(prefix, checkSum, filesToTheirChecksum);
    return retVal;
  }

  /**
   * Sorts the caller's list in place by absolute path. When two files map to the same relative
   * key, the later one overwrites the earlier.
   */
  public static FilesChecksum calculate(String prefix, String dirPrefix, List<File> files) throws IOException
  {
    Map<String, String> filenameToChecksum = new HashMap<String, String>();

    //Sort the files based on their absolute path
    Collections.sort(files, new Comparator<File>()
                    {
                      @Override
                      public int compare(File o1, File o2)
                      {
                        return o1.getAbsolutePath().compareTo(o2.getAbsolutePath());
                      }
                    });
    //Calc checksum for each file and remember
    for (File file : files)
    {
      try
      {
        // extractFilename can throw unchecked exceptions, such as the length check; these are
        // logged by the catch below and rethrown.
        String fileName = extractFilename(file, dirPrefix);
        String fileChecksum = FingerPrintUtil.getFingerPrint(file).toHexString();

        filenameToChecksum.put(fileName, fileChecksum);
      }
      catch (RuntimeException e)
      {
        // Only runtime exceptions are logged here; checked exceptions propagate without a log
        // entry.
        PLLoggerCategory.SERVER.error("An exception was thrown while calculating checksum for " + file.getPath());
        throw e;
      }
    }

    //calc the summary checksum
    return new FilesChecksum(prefix, calculateSummaryCheckSum(filenameToChecksum), filenameToChecksum);
  }

  /**
   * Seeds an FP64 with a fixed string and extends it with each checksum in sorted filename order.
   * The same files with the same contents therefore give the same summary whatever order the list
   * had. Only checksums are fed in, not filenames.
   */
  private static String calculateSummaryCheckSum(Map<String, String> filenameToChecksum)
  {
    FP64 fp = new FP64("himom");
    totalCheckSum(fp, filenameToChecksum);
    return fp.toHexString();
  }

  /**
   * Extract the filename by removing the dirPrefix from the absolutepath
   *
   * @param file A file object with an absolute path
   * @param dirPrefix The text from which to start
   * @return The filename
   */
  public static String extractFilename(File file, String dirPrefix)
  {
    return extractFilename(file.getAbsolutePath(), dirPrefix);
  }

  /**
   * A null path returns null with a warning under tests and throws elsewhere. The first occurrence
   * of dirPrefix anywhere in the path is dropped together with the following separator, e.g.
   * "/srv/config/products/a.xml" with "config" gives "products/a.xml". Without a match the whole
   * path is kept.
   */
  public static String extractFilename(String absolutePath, String dirPrefix)
  {
    if (absolutePath == null)
    {
      if (InitTab.isRunningTests())
      {
        PLLoggerCategory.SERVER.warn("Absolute path is null. This is only acceptable when running tests and should never happen in production. If you are in production, consider this an ERROR.");
        return null;
      }
      else
      {
        throw new IllegalStateException("Absolute path is null.");
      }
    }
    int indexOfDirectoryPrefix = absolutePath.indexOf(dirPrefix);
    String retVal;

    if (indexOfDirectoryPrefix > -1)
    {
      retVal = absolutePath.substring(indexOfDirectoryPrefix + dirPrefix.length() + 1);
    }
    else
    {
      retVal = absolutePath;
    }
    //Limit the length of the filename (based on the constraint of the column
    final int maxLength = DataTypes.get(Parameter.PARAMETERNAME_PROP.get()).asConstrainedDataType().getLength(null, null);
    if (retVal.length() > maxLength)
    {
      throw new GWConfigurationException("File name '" + retVal + "' exceeds max length " + maxLength);
    }
    return convertFileName(retVal);
  }

  /**
   * Compares the summary and the per-file map but ignores _prefix.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    FilesChecksum that = (FilesChecksum) o;

    if (_summaryChecksum != null ? !_summaryChecksum.equals(that._summaryChecksum) : that._summaryChecksum != null)
      return false;
    if (_filenamesToChecksum != null ? !_filenamesToChecksum.equals(that._filenamesToChecksum) : that._filenamesToChecksum != null)
      return false;

    return true;
  }

  /**
   * Uses the same fields as equals, leaving out _prefix, so the two stay consistent.
   */
  @Override
  public int hashCode()
  {
    int result = _summaryChecksum != null ? _summaryChecksum.hashCode() : 0;
    result = 29 * result + (_filenamesToChecksum != null ? _filenamesToChecksum.hashCode() : 0);
    return result;
  }

  /**
   * Sorting the keys gives a fixed extension order, because HashMap iteration order would
   * otherwise change the fingerprint.
   */
  private static void totalCheckSum(FP64 fp, Map<String, String> filenameToChecksum)
  {
    ArrayList<String> keyList = new ArrayList<String>(filenameToChecksum.keySet());
    Collections.sort(keyList);
    for (String key : keyList)
    {
      fp.extend(filenameToChecksum.get(key));
    }
  }

  /**
   * @return true iff I have no information; this should mean that I am being loaded for the very first time.
   */
  public boolean isFirstTimeLoad()
  {
    // isEmpty is true for null or "", and "" is what retrieve sets when no summary row exists.
    return StringUtils.isEmpty(_summaryChecksum);
  }

  /**
   * Returns entries, sorted by name, whose key starts with dir and contains "/" + fileName, and a
   * null argument turns off its filter. E.g. dir "lines" and fileName "cov.xml" match
   * "lines/bop/cov.xml", but a bare "cov.xml" key never matches, since the slash must come before
   * it.
   */
  Map<String, String> debugListMatchingStartsWith(String dir, String fileName)
  {
    Map<String, String> rtn = new TreeMap<String, String>();
    for (Map.Entry<String, String> entry : _filenamesToChecksum.entrySet())
    {
      String name = entry.getKey();
      if (
              ( dir == null || name.startsWith(dir) ) &&
              ( fileName == null || name.indexOf("/"+fileName) != -1 )
         )
      {
        rtn.put(name, entry.getValue());
      }
    }
    return rtn;
  }

  /**
   * Recomputing the summary keeps it consistent with the map, so a later store or equals sees
   * matching values.
   */
  public void removeEntry(File file, String dirPrefix)
  {
    //Recalculate the summary checksum after removing the entry
    _filenamesToChecksum.remove(FilesChecksum.extractFilename(file, dirPrefix));
    _summaryChecksum = calculateSummaryCheckSum(_filenamesToChecksum);
  }

  /**
   * Human-readable form of getDifferences in the same order, adding both checksums for keys whose
   * values differ.
   */
  public String getDiffs(FilesChecksum other)
  {
    StringBuilder result = new StringBuilder("\n");

    result.append("Prefix: ").append(_prefix).append(" other prefix: ").append(other._prefix).append("\n");
    result.append("Summary: ").append(_summaryChecksum).append(" other summary: ").append(other._summaryChecksum).append("\n");
    result.append("File count: ").append(_filenamesToChecksum.size()).append(" other file count: ").append(other._filenamesToChecksum.size()).append("\n");

    Set<String> myKeySet = _filenamesToChecksum.keySet();
    ArrayList<String> keyList = new ArrayList<String>(myKeySet);
    Set<String> otherKeySet = other._filenamesToChecksum.keySet();
    ArrayList<String> otherKeyList = new ArrayList<String>(otherKeySet);
    Collections.sort(keyList);
    Collections.sort(otherKeyList);

    for (String key : keyList)
    {
      if (!otherKeySet.contains(key))
      {
        result.append(key).append(" is not present in other keys.").append("\n");
      }
      else
      {
        String myValue = _filenamesToChecksum.get(key);
        String otherValue = other._filenamesToChecksum.get(key);

        if (!myValue.equals(otherValue))
        {
          result.append(key).append(" => ").append(myValue).append(" in other => ").append(otherValue).append("\n");
        }
      }
    }
    for (String otherKey : otherKeyList)
    {
      if (!myKeySet.contains(otherKey))
      {
        result.append(otherKey).append(" is not present in my keys.").append("\n");
      }
    }

    return result.toString();
  }
  
  @Override
  public String toString()
  {
    StringBuilder result = new StringBuilder("");

    result.append("Prefix: ").append(_prefix).append("\n");
    // Keys are sorted so the listing is stable across runs.
    result.append("Product model checksum: ").append(_summaryChecksum).append("\n");
    ArrayList<String> keyList = new ArrayList<String>(_filenamesToChecksum.keySet());
    Collections.sort(keyList);
    for (String key : keyList)
    {
      result.append(key).append(" => ").append(_filenamesToChecksum.get(key)).append("\n");
    }

    return result.toString();
  }
}
