/*
 * Starts an embedded Jetty web application whose port, context path, descriptor and resource base
 * come from a properties file under the working directory. main calls start, which returns false
 * if any step throws.
 */
package com.ixdarel.pt.dc.impl;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.nio.SelectChannelConnector;
import org.mortbay.jetty.webapp.WebAppContext;

public class Launcher {
    /**
     * Resolved against the user.dir system property, so a working directory of /opt/dc gives
     * /opt/dc/jetty-config/config.properties.
     */
    public final static String JETTY_CONFIG_PATH = "/jetty-config/config.properties";
    private static Logger logger = Logger.getLogger(Launcher.class);

    public static void main(String[] args) {
        if (!start()) {
            return;
        }
        try {
            // Reached only once start has returned true, after the server has stopped.
            System.in.read();
        } catch (IOException e) {
            System.out.println(e.getMessage());
        }
    }

    public static boolean start() {
        String path = System.getProperty("user.dir");
        try {
            FileInputStream in = new FileInputStream(path + JETTY_CONFIG_PATH);
            Properties prop = new Properties();
            prop.load(in);
            Server server = new Server();
            SelectChannelConnector connector = new SelectChannelConnector();
            // A missing server.port gives null, which parseInt rejects, so start logs the error
            // and returns false.
            connector.setPort(Integer.parseInt(prop.getProperty("server.port")));
            server.setConnectors(new Connector[] { connector });
            WebAppContext webAppContext = new WebAppContext();
            webAppContext.setContextPath(prop.getProperty("server.contextPath"));
            // Values are appended directly to the working directory, so /webapp gives
            // /opt/dc/webapp.
            webAppContext.setDescriptor(path + prop.getProperty("server.descriptor"));
            webAppContext.setResourceBase(path + prop.getProperty("server.resourceBase"));
            webAppContext.setParentLoaderPriority(true);
            // keep the default servlet from memory-mapping static files
            webAppContext.setInitParams(Collections.singletonMap("org.mortbay.jetty.servlet.Default.useFileMappedBuffer", "false"));
            server.addHandler(webAppContext);
            server.start();
            logger.info("<-------------示例平台数据中心服务启动成功-------------->");
            // Blocks until the server's threads end.
            server.join();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("示例平台数据中心服务启动失败，错误：" + e.getMessage());
            return false;
        }
    }
}
