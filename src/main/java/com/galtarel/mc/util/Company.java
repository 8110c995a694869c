/*
 * Logs on to a server through a new session, fetches its company data and closes the session
 * again. getCompanies and getCompaniesList call createConnection, which fills the session, server
 * and runner fields, then always call killConnection, so each request uses a fresh connection.
 */
package com.galtarel.mc.util;

import com.galtarel.mc.executable.IProgramRunner;
import com.galtarel.mc.executable.ProgramRunnerFactory;
import com.galtarel.mc.mvxserver.IMvxServer;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.SessionHandler;

import java.util.List;

public class Company {
	private IMvxServer 			mvxServer = null;
	private IProgramRunner		programRunner = null;
	private ISession			session = null;
	
	public Company() {}

	/**
	 * Sets the maximum program count to 20 only on the first initialization. Returns true only
	 * when the logon code is one of the two verified codes, and false when no session or server is
	 * obtained.
	 */
	public boolean createConnection(String p_serverAddr, int p_serverPort, String p_uid, String p_pwd) {
		if (!AppInit.isInitialized()) {
			AppInit.initialize();
			Context.setMaxPrograms(20);
		}
		session = SessionHandler.create(p_serverAddr, p_serverPort, Cst.MVX_TCPIP_MODE, null);
		if (session != null) {
			session.setUserID(p_uid);
			mvxServer = session.getMvxServer();
			programRunner = ProgramRunnerFactory.create();
			if (mvxServer != null) {
				int rc = mvxServer.logon(p_uid,p_pwd);
				if(rc == Cst.MVXVERIFIED || rc == Cst.MVXVERIFIED_SERVERVERSION) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The null checks let this run after createConnection failed part way, for example when a
	 * session was created but logon was refused.
	 */
	public void killConnection() {
		if(mvxServer != null)
			mvxServer.finishExecute();
		if (session != null)
			SessionHandler.destroy(session.getSessionID());
	}

	/**
	 * On failed logon, returns an error XML string instead of company data.
	 */
	public String getCompanies(String p_serverAddr, int p_serverPort, String p_uid, String p_pwd) {
		String cmpAndDiv = null;
		if (createConnection(p_serverAddr, p_serverPort, p_uid, p_pwd)) {
			cmpAndDiv = programRunner.getCompanies(session);
		}
		else {
			cmpAndDiv = errorMessage("Could not log on to Movex system.");						
		}
		killConnection();
		return cmpAndDiv;
	}

	/**
	 * Returns null when logon fails.
	 */
	public List getCompaniesList(String p_serverAddr, int p_serverPort, String p_uid, String p_pwd) {
		List cmpAndDiv = null;
		if (createConnection(p_serverAddr, p_serverPort, p_uid, p_pwd)) {
			cmpAndDiv = programRunner.getCompaniesList(session);
		}
		killConnection();
		return cmpAndDiv;
	}

	public String errorMessage(String p_Mess) {
		// For example, "x" gives <error><message value="x" /></error>. The message is inserted as
		// given.
		return new StringBuffer("<error><message value=\"").append(p_Mess).append("\" /></error>").toString();
	}

	public static void main(String [] args) {
		String xml = null;
		String password	= "";
		String errorMessage = null;
		String userName	= "";
		String sessionID = "";
		
		// The user and password are the arguments; the server is the setting MvxHost/MvxPort
		// (-D), by default the ERP server stand-in on this machine.
		if (args.length > 1) {
			userName = args[0];
			password = args[1];
		}
		Company cmp = new Company();
		xml = cmp.getCompanies(System.getProperty("MvxHost", "127.0.0.1"), Integer.getInteger("MvxPort", 29973).intValue(), userName, password);

		String fileName = null;
		fileName = "C:\\test.xml";
		Fnc.saveTextFile(fileName,xml);
	}

}
