// Stand-in for AndEngine's TMXLoadException: a map that could not be read.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
	public TMXLoadException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
