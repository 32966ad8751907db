/*
 * Stand-in for the WebLogic server and its JNDI client, which no registry
 * serves: a plain in-process lookup that opens no connection.
 */
package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * Creates contexts whose lookup("Bean#package.Interface") creates package.Bean
 * with its no-arg constructor, in this JVM. The provider url is not used.
 */
public class WLInitialContextFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		return new BeanContext();
	}

	private static class BeanContext extends InitialContext {

		BeanContext() throws NamingException {
			super(true);
		}

		public Object lookup(String name) throws NamingException {
			int hash = name.indexOf('#');
			int dot = name.lastIndexOf('.');
			if (hash < 1 || dot < hash) {
				throw new NameNotFoundException(name);
			}
			try {
				return Class.forName(name.substring(hash + 1, dot + 1) + name.substring(0, hash))
						.getConstructor().newInstance();
			} catch (Exception e) {
				NameNotFoundException notFound = new NameNotFoundException(name);
				notFound.setRootCause(e);
				throw notFound;
			}
		}
	}
}
