package com.galtarel.mc.doclinks;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The document mappings of the programs, one XML file a program in the root folder (POS015.xml
 * for POS015): a DocumentLinks element holding Archive elements (attribute name), each holding
 * Mapping elements (attributes url, label, panel, entity, lng, newWindow) with their Key elements
 * (text: the field name without its prefix, or with static="true" a static text).
 */
public class FileDocumentLinkManager implements IDocumentLinkManager {
  private static final Logger logger = Logger.getLogger(FileDocumentLinkManager.class);
  private String i_RootPath;

  public FileDocumentLinkManager(String p_RootPath) {
    i_RootPath = p_RootPath;
  }

  /**
   * Reads the program's file at each call.
   * @return the lists of DocumentMapping by archive name, or null when the program has no file
   */
  public Map get(String p_Program) {
    File file = new File(i_RootPath, p_Program + ".xml");
    if(!file.isFile())
      return null;
    Map mappings = new HashMap();
    try {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
      NodeList archives = doc.getDocumentElement().getElementsByTagName("Archive");
      for(int i = 0; i < archives.getLength(); i++) {
        Element archive = (Element)archives.item(i);
        List list = new ArrayList();
        NodeList maps = archive.getElementsByTagName("Mapping");
        for(int j = 0; j < maps.getLength(); j++) {
          Element element = (Element)maps.item(j);
          DocumentMapping map = new DocumentMapping();
          map.i_Panel = element.getAttribute("panel");
          map.i_Url = element.getAttribute("url");
          map.i_EntityName = element.getAttribute("entity");
          map.i_Lng = "true".equals(element.getAttribute("lng"));
          map.i_NewWindow = "true".equals(element.getAttribute("newWindow"));
          map.i_Label = element.getAttribute("label");
          NodeList keys = element.getElementsByTagName("Key");
          for(int k = 0; k < keys.getLength(); k++) {
            Element keyElement = (Element)keys.item(k);
            DocumentKey key = new DocumentKey();
            key.i_StaticTxt = "true".equals(keyElement.getAttribute("static"));
            key.i_Value = keyElement.getTextContent().trim();
            map.i_Keys.add(key);
          }
          list.add(map);
        }
        mappings.put(archive.getAttribute("name"), list);
      }
    }
    catch(Exception e) {
      logger.error("FileDocumentLinkManager.get: cannot read " + file, e);
      return null;
    }
    return mappings;
  }
}
