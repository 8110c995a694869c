package com.galtarel.mc.common;

import com.galtarel.mc.util.McException;

/**
 * A record whose buffer does not match its metadata.
 */
public class RecordFormatException extends McException {

  public RecordFormatException() {
    super(McException.RECORD_FORMAT_LENGTH_MISMATCH);
  }
}
