/*
 * Starts the data interface service: it configures log4j from a file under the working directory,
 * then builds a Spring context from two XML files and keeps it in a static field. main then blocks
 * on standard input to keep the process alive.
 */
package com.ixdarel.pt.data.impl;

import java.io.IOException;

import org.apache.log4j.PropertyConfigurator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class Launcher {
	
	public static final String SPRING_CONFIG_PATH = "./config/spring-config.xml";
	
	public static final String SPRING_MYBATIS_PATH = "/config/spring-mybatis.xml";
	
	public static final String LOG4J_CONFIG_PATH = "/config/log4j.properties";
	
	public static final String MYBATIS_CONFIG_PATH = "/config/mybatis-config.xml";
	
	private static Logger logger = LoggerFactory.getLogger(Launcher.class);
	
	/**
	 * Stays null until start succeeds, and remains null if building the context throws.
	 */
	public static ApplicationContext appContext = null;
	
	public static void main(String[] args) {
		
		if (!start()) {
			return;
		}
		try {
			// Blocks until one byte or end of stream arrives on standard input, after which main
			// returns.
			System.in.read();
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * 启动方法
	 */
	public static boolean start() {
		
		String path = System.getProperty("user.dir");
		
		// Logging is configured before the context is built, so Spring startup messages use this
		// setup.
		PropertyConfigurator.configure(path + LOG4J_CONFIG_PATH);
		
		try {
			appContext = new FileSystemXmlApplicationContext(new String[] {SPRING_CONFIG_PATH, SPRING_MYBATIS_PATH});
			logger.info("<-------------星联平台数据接口服务启动成功-------------->");
			return true;
		} catch (Exception e) {
			// Only the exception message is logged, without the stack trace.
			logger.error("星联平台数据接口服务启动失败，错误：" + e.getMessage());
		}
		
		return false;
	}
}
