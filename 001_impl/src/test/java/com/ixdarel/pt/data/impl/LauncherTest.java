/*
 * Checks that Launcher.start reports success and that the SqlSessionFactory bean in
 * Launcher.appContext then yields a live database connection.
 */
package com.ixdarel.pt.data.impl;

import static org.junit.Assert.assertTrue;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.Test;

public class LauncherTest {
	
	@Test
	public void startReachesDatabase() throws Exception {
		assertTrue(Launcher.start());
		try (SqlSession session = Launcher.appContext.getBean(SqlSessionFactory.class).openSession()) {
			// isValid waits at most one second for the connection check.
			assertTrue(session.getConnection().isValid(1));
		}
	}
}
