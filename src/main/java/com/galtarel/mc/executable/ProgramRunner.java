package com.galtarel.mc.executable;

import com.galtarel.mc.session.ISession;
import com.galtarel.mc.util.CstXMLNames;
import com.galtarel.mc.xmlgenerator.XmlUtil;

import java.util.List;

/**
 * Asks the ERP server of a session for its companies and divisions.
 */
class ProgramRunner implements IProgramRunner {

  /**
   * @return the companies with their divisions: Root, a Cmp (id, name) a company holding a Divi
   *         (id, name) a division
   */
  public String getCompanies(ISession p_Session) {
    List companies = getCompaniesList(p_Session);
    StringBuffer buffer = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><").append(CstXMLNames.EL_ROOT).append('>');
    String company = null;
    for(int i = 0; i < companies.size(); i++) {
      String[] division = (String[])companies.get(i);
      if(!division[0].equals(company)) {
        if(company != null)
          buffer.append("</").append(CstXMLNames.EL_COMPANY).append('>');
        company = division[0];
        buffer.append('<').append(CstXMLNames.EL_COMPANY);
        XmlUtil.setAttribute(buffer, CstXMLNames.ATTR_ID, division[0]);
        XmlUtil.setAttribute(buffer, CstXMLNames.ATTR_NAME, division[1]);
        buffer.append('>');
      }
      buffer.append('<').append(CstXMLNames.EL_DIVISION);
      XmlUtil.setAttribute(buffer, CstXMLNames.ATTR_ID, division[2]);
      XmlUtil.setAttribute(buffer, CstXMLNames.ATTR_NAME, division[3]);
      buffer.append("/>");
    }
    if(company != null)
      buffer.append("</").append(CstXMLNames.EL_COMPANY).append('>');
    return buffer.append("</").append(CstXMLNames.EL_ROOT).append('>').toString();
  }

  /**
   * @return a String[] {company, company name, division, division name} a division, in the
   *         server's order
   */
  public List getCompaniesList(ISession p_Session) {
    return p_Session.getMvxServer().execute("COMPANIES", new String[0], null).i_Lines;
  }
}
