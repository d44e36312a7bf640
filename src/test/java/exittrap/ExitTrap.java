/*
 * Install before code that calls System.exit and uninstall after. In between, exit throws Exited
 * with the requested status, and all other permission checks pass.
 */
package exittrap;

import java.security.Permission;

/**
 * Turns System.exit into an exception that a test can catch. It lives outside com.oblaza, whose
 * classes Robolectric instruments, since a security manager set from there does not take effect.
 */
public final class ExitTrap extends SecurityManager {
	public static final class Exited extends SecurityException {
		public final int status;

		Exited(int status) {
			this.status = status;
		}
	}

	@Override
	public void checkExit(int status) {
		throw new Exited(status);
	}

	/**
	 * Left empty so the manager blocks nothing but exit, which also lets uninstall replace it.
	 */
	@Override
	public void checkPermission(Permission permission) {
	}

	public static void install() {
		System.setSecurityManager(new ExitTrap());
	}

	public static void uninstall() {
		System.setSecurityManager(null);
	}
}
