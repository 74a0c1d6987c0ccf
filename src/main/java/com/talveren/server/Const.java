/*
 * Shared string constants used as lookup keys and as textual true/false values, plus a DEBUG
 * switch fixed to true at compile time.
 */
package com.talveren.server;

/**
 * 静态值
 * 
 */
public class Const {
	public static final String SHOPNAME = "SHOPNAME";
	public static final String USERNAME = "USERNAME";
	public static final String PASSWORD = "PASSWORD";
	public static final String SHOPID = "SHOPID";
	public static final String USERID = "USERID";
	public static final String HASLOGIN = "HASLOGIN";
	public static final String WALLETID = "WALLETID";
	public static final String SELFSHOP = "SELFSHOP";
	public static final String IS_NEW_RETAIL = "ISNEWRETAIL";
	public static final String FTP_DIR = "ftpServerDir";
	public static final String TRUE = "TRUE";
	public static final String FALSE = "FALSE";
	public static final String SP_NAME = "GREESALERCENTER";

	/**
	 * As a compile-time constant, DEBUG is inlined into the classes that read it, so changing it
	 * means rebuilding those classes.
	 */
	public static final boolean DEBUG = true;
}
