package com.galtarel.mc.executable;

import com.galtarel.mc.session.ISession;

import java.util.List;

/**
 * Runs requests of a session on the ERP server.
 */
public interface IProgramRunner {
  String getCompanies(ISession p_Session);
  List getCompaniesList(ISession p_Session);
}
