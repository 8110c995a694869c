package com.galtarel.mc.doclinks;

import java.util.Map;

/**
 * The document mappings of the programs.
 */
public interface IDocumentLinkManager {
  /**
   * @return the mappings of one program (lists of DocumentMapping by archive name), or null
   */
  Map get(String p_Program);
}
