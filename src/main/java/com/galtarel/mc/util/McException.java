package com.galtarel.mc.util;

/**
 * Standard Exception for use in MC
 */
public class McException extends RuntimeException {
	/**
	 * i_Exc and result both hold the constructor's code. reason stays 0 unless a subclass sets it.
	 */
	int i_Exc;
	String i_LogID;
	String i_LogMessage;
	protected int result;
	protected int reason;

	/**
	 * Specific exceptions start with 100 etc. General exceptions start with a
	 * zero "0..."
	 */
	public final static int INVALID_EXPRESSION = 1;
	/**
	 * Area codes are bases and specific codes are base plus n. For example,
	 * PROGRAM_LOADER_PARSER_ERROR is 200 + 3 = 203. New codes must stay below the next area's
	 * base.
	 */
	public final static int ILLEGAL_BOOLEAN = 2;
	public final static int VAR_NOT_FOUND = 3;
	
	// SERVER_API 
	public final static int SERVER_API = 10;
	public final static int SERVER_API_INVALID_SERVER_TYPE = SERVER_API + 1;
	public final static int SERVER_API_SERVER_SOCKET_NOT_AVAILABLE = SERVER_API + 2;
	public final static int SERVER_API_FAILED_TO_GET_CONNECTION = SERVER_API + 3;
	public final static int SERVER_API_OUT_OF_CONNECTION_SLOTS = SERVER_API + 4;
	public final static int SERVER_API_COMMUNICATION_ERROR = SERVER_API + 5;
	public final static int SERVER_API_ILLEGAL_CONNECTION_ID = SERVER_API + 6;
	public final static int SERVER_API_NO_MVXSTARTER = SERVER_API + 7;
	
	// XML_GENERATOR
	public final static int XML_GENERATOR = 100;
	public final static int XML_GENERATOR_GENERATION_FAILED = XML_GENERATOR + 1;
	
	// PROGRAM_LOADER
	public final static int PROGRAM_LOADER = 200;
	public final static int PROGRAM_LOADER_FILE_NOT_FOUND = PROGRAM_LOADER + 1;
	public final static int PROGRAM_LOADER_LOAD_FAILED = PROGRAM_LOADER + 2;
	public final static int PROGRAM_LOADER_PARSER_ERROR = PROGRAM_LOADER + 3;
	public final static int PROGRAM_LOADER_PATH_NOT_SET = PROGRAM_LOADER + 4;
	
	// RECORD_FORMAT
	public final static int RECORD_FORMAT = 300;
	public final static int RECORD_FORMAT_LENGTH_MISMATCH = RECORD_FORMAT + 1;
	public final static int RECORD_FORMAT_METADATA_MISSING = RECORD_FORMAT + 2;
	
	// PROGRAM_CONTAINER
	public final static int PROGRAM_CONTAINER = 400;
	public final static int PROGRAM_CONTAINER_METADATA_NOT_FOUND = PROGRAM_CONTAINER + 1;
	
	// METADATA
	public final static int METADATA = 500;
	public final static int METADATA_PARSE_EXCEPTION = METADATA + 1;
	
	// SERVICE
	public final static int SERVICE = 600;
	public final static int SERVICE_NOT_FOUND = SERVICE + 1;
	
	
	/**
	 * Constructor for the McException. The Log ID is automatically set from
	 * the Context class.
	 * 
	 * @param p_Exc the exception as an integer constant
	 * @see com.galtarel.mc.util.Context#getLogID
	 */
	public McException(int p_Exc) {
		i_Exc = p_Exc;
		// The log ID is taken from Context when the exception is created, not when it is logged.
		i_LogID = Context.getLogID();
		result = p_Exc;
	}

	/**
	 * Constructor with the possibility to set the log message as well as the 
	 * exception type. The log ID is picked up by the constructor as the former
	 * case.
	 * 
	 * @param p_Exc the exception as an integer constant
	 * @param p_LogMessage free text description or message
	 * @see #McException(int)
	 */
	public McException(int p_Exc, String p_LogMessage) {
		i_Exc = p_Exc;
		i_LogID = Context.getLogID();
		i_LogMessage = p_LogMessage;
		result = p_Exc;
	}

	/**
	 * Returns the log ID
	 */
	public String getLogID() {
		return i_LogID;
	}

	/**
	 * Returns the log message as free text (description, error message etc.).
	 */
	public String getLogMessage() {
		return i_LogMessage;
	}

	/**
	 * Sets the log message
	 * 
	 * @param p_Message the log message
	 */
	public void setLogMessage(String p_Message) {
		i_LogMessage = p_Message;
	}

	/**
	 * Sets the log ID
	 * 
	 * @param p_LogID the log ID
	 */
	public void setLogID(String p_LogID) {
		i_LogID = p_LogID;
	}

	/**
	 * Method for fast possible detection of the result of an operation.
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Method for a more specified description of the reason for the McException. 
	 */
	public int getReason() {
		return reason;
	}

	/**
	 * The default description display for the McException.
	 * 
	 */
	public String toString() {
		if (i_LogID==null){
			return("Exc: " + i_Exc + "  log id: null");
		}else{
			return("Exc: " + i_Exc + " log id: " + i_LogID);
		}
	}
}
