package com.lorvivex.commonutil.services;

import com.lorvivex.commonutil.config.Config;
import com.lorvivex.commonutil.log.LogLevel;
import com.lorvivex.commonutil.log.LogManager;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Represents the Application Services object to get all the services that you can use in application
 * 
 */
public class ApplicationServices {
	
	private static ApplicationServices sServices;
	
	private static final String TOOLCONFIGFILE = "tool.config";
	private static final String APPCFGFILE_KEY = "AppConfigFileName";
	private static final String APPERRFILE_KEY = "ErrorMessagesFileName";
    private static final String LOGTYPE_KEY = "LogType";
    private static final String LOGLEVEL_KEY = "LogLevel";
    private static final String LOGFORMAT_KEY = "LogFormat";
    private static final String LOGFILENAME_KEY = "LogFileName";
    private static final String APPNAME_KEY = "AppName";
	
	private LogManager iLogManager;
	
	private Config iToolConfig;
	private Config iAppConfig;
	private Config iErrorMessages;
	
	public static final int DEBUG = 0;
	public static final int INFO  = 1;
	
	int iLogLevel = INFO;

	/**
     * Constructs the object.  
     */
	private ApplicationServices(){
		// Overrides the field default, so the instance from getInstance reports DEBUG (0) rather
		// than INFO (1).
		this.iLogLevel = DEBUG;
	}
	
	/**
	 * Constructs the object from the settings that getInstance reads.
	 */
	private ApplicationServices(LogManager aLog, Config aToolConfig, Config aAppConfig, Config aErrorConfig){
		this();
		this.iLogManager = aLog;
		this.iToolConfig = aToolConfig;
		this.iAppConfig = aAppConfig;
		this.iErrorMessages = aErrorConfig;
	}

    /**
     * @return an instance of the {@link ApplicationServices} class
     */
	public static ApplicationServices getInstance(){
		// Creates the single instance on first call from tool.config in the working directory and
		// the two files it names. When one of them can't be read, the reason is logged and the
		// instance is built with the no-argument constructor, so its log manager and all three
		// Config getters return null.
		if (sServices == null){
			String mFileName = TOOLCONFIGFILE;
			try {
				Config mToolConfig = readConfig(mFileName);
				mFileName = mToolConfig.getProperty(APPCFGFILE_KEY);
				Config mAppConfig = readConfig(mFileName);
				mFileName = mToolConfig.getProperty(APPERRFILE_KEY);
				Config mErrorConfig = readConfig(mFileName);
				LogManager mLogManager = new LogManager(
						LogLevel.getLevelValue(mToolConfig.getProperty(LOGLEVEL_KEY)),
						mToolConfig.getProperty(LOGTYPE_KEY), mToolConfig.getProperty(LOGFORMAT_KEY),
						mToolConfig.getProperty(LOGFILENAME_KEY));
				sServices = new ApplicationServices(mLogManager, mToolConfig, mAppConfig, mErrorConfig);
			} catch (IOException aException) {
				LogManager.error("ApplicationServices: cannot read " + mFileName, aException);
				sServices = new ApplicationServices();
			}
		}
		return sServices;
	}

	/**
	 * Reads a configuration file, resolved against the working directory.
	 */
	private static Config readConfig(String aFileName) throws IOException {
		try (InputStream mIn = new FileInputStream(aFileName)) {
			return new Config(mIn);
		}
	}
	
    /**
     * @return an instance of the {@link LogManager} class
     */
	public LogManager getLogManager(){
		return this.iLogManager;
	}
	
    /**
     * @return an instance of the {@link Config} class for error config file
     */
	public Config getErrorConfig(){
		return this.iErrorMessages;
	}
	
    /**
     * @return an instance of the {@link Config} class for App config file
     */
	public Config getAppConfig(){
		return this.iAppConfig;
	}
	
    /**
     * @return an instance of the {@link Config} class for Tool config file
     */
	public Config getToolConfig(){
		return this.iToolConfig;
	}
	
	/**
	 * 
	 * @return current log level
	 */
	public int getLogLevel(){
		return iLogLevel;
	}

}
