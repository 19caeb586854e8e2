package gw.rating.flow.util;

import gw.rating.flow.domain.CalcRoutine;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the code generated for a rate routine to a file named after the routine's code and
 * version.
 */
public class CalcRoutineSourceCodeWriter {
  private final CalcRoutine _calcRoutine;

  public CalcRoutineSourceCodeWriter(CalcRoutine calcRoutine) {
    _calcRoutine = calcRoutine;
  }

  public String getFileName() {
    return _calcRoutine.getCode() + "_v" + _calcRoutine.getVersion() + ".gs";
  }

  public void write(String directory) {
    File dir = new File(directory);
    dir.mkdirs();
    try {
      Files.write(new File(dir, getFileName()).toPath(), _calcRoutine.getExpression().getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
